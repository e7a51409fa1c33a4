package app.ads2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.example.voicewali.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.AppConfig
import kotlin.jvm.internal.z_2
import taskcallbacks.SuccessListenerAdapter
import tasks.TaskFailureHandler

/**
 * kind 0 starts a Remote Config fetch, and kind 1 forwards to the Transformations.e helper.
 */
class RemoteConfigFetcher : (Any?) -> Any? {
    val kind: Int
    val callback: Function1<*, *>
    val target: Any?
    val extra: Any?

    constructor(config: AppConfig, onRemoteConfigFetched: () -> Unit, onError: (Exception) -> Unit) {
        kind = 0
        target = config
        extra = onRemoteConfigFetched
        callback = onError
    }

    constructor(transform: (Any?) -> Any?, result: z_2, liveData: MediatorLiveData<*>) {
        kind = 1
        callback = transform
        target = result
        extra = liveData
    }

    override fun invoke(it: Any?): Any? = when(kind) {
        0 -> {
        val config = target as AppConfig
        val onRemoteConfigFetched = extra as Function0<*>
        if (it as Boolean) {
            // The initialized flag limits setup to one run. NativeAdLoader clears it when config
            // loading throws, so a later call can retry.
            if (!AdsManager.initialized) {
                AdsManager.initialized = true
                val this_ = FirebaseRemoteConfig.getInstance()
                this_.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3)
                        .build()
                )
                this_.setDefaultsAsync(R.xml.remote_config_defaults)
                this_.fetchAndActivate()
                // Success and failure listeners sit on two separate fetch() calls, so each run
                // makes two more fetch requests in addition to fetchAndActivate.
                this_.fetch()
                    .addOnSuccessListener(
                        SuccessListenerAdapter(
                            NativeAdLoader(
                            this_,
                            config,
            onRemoteConfigFetched,
            callback,
            0
        ),
                        6
                    ))
                this_.fetch()
                    .addOnFailureListener(TaskFailureHandler(1))
            }
        }
        Unit
    }
        else -> {
        Transformations.e(callback, target as z_2, extra as MediatorLiveData<*>, it)
    }
}

}
