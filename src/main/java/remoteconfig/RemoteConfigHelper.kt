package remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey

/**
 * Reads the remote config values of the SDK's keys from Firebase Remote Config.
 */
class RemoteConfigHelper private constructor() {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun getValue(key: RemoteConfigKey): FirebaseRemoteConfigValue = remoteConfig.getValue(key.key)

    companion object {
        @Volatile
        private var instance: RemoteConfigHelper? = null

        fun getInstance(context: Context): RemoteConfigHelper =
            instance ?: synchronized(this) {
                instance ?: RemoteConfigHelper().also { instance = it }
            }

        /**
         * The value remote config holds for the key as T (String, Int or Boolean), or null when it
         * holds none (static source), so that the caller takes the local default.
         */
        inline fun <reified T> setOf(remoteConfig: RemoteConfigHelper, key: RemoteConfigKey): T? {
            val value = remoteConfig.getValue(key)
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return null
            return when (T::class) {
                String::class -> value.asString()
                Int::class -> value.asLong().toInt()
                Boolean::class -> value.asBoolean()
                else -> null
            } as T?
        }
    }
}
