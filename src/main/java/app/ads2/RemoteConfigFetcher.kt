/*
 * Wraps two callbacks behind the same function type and chooses between them with kind, which is
 * set by whichever constructor ran. The first runs the one-time Remote Config setup and passes a
 * successful fetch to NativeAdLoader kind 0. The second keeps a MediatorLiveData following
 * whichever LiveData a transform returns for the latest source value.
 */
package app.ads2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.example.voicewali.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.keyboard.AppPreferences
import kotlin.jvm.internal.Ref

/**
 * kind 0 starts a Remote Config fetch, and kind 1 is the source observer of a LiveData switchMap.
 */
class RemoteConfigFetcher : (Any?) -> Any? {
    /**
     * callback is the error handler in kind 0 and the transform in kind 1. target is the
     * preferences or the shared ref to the current source, and extra is the success callback or
     * the mediator.
     */
    val kind: Int
    val callback: Function1<*, *>
    val target: Any?
    val extra: Any?

    constructor(config: AppPreferences, onRemoteConfigFetched: () -> Unit, onError: (Exception) -> Unit) {
        kind = 0
        target = config
        extra = onRemoteConfigFetched
        callback = onError
    }

    constructor(transform: (Any?) -> Any?, result: Ref.ObjectRef<LiveData<Any?>?>, liveData: MediatorLiveData<*>) {
        kind = 1
        callback = transform
        target = result
        extra = liveData
    }

    override fun invoke(it: Any?): Any? = when(kind) {
        0 -> {
        val config = target as AppPreferences
        val onRemoteConfigFetched = extra as Function0<*>
        // A false argument leaves everything untouched.
        if (it as Boolean) {
            // The initialized flag limits setup to one run. A failed fetch clears it, as
            // NativeAdLoader does when config loading throws, so a later call can retry.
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
                // Two separate fetch calls are made: the success listener sits on the first and
                // the failure listener on the second, while fetchAndActivate above runs on its
                // own.
                this_.fetch()
                    .addOnSuccessListener {
                        NativeAdLoader(
                            this_,
                            config,
                            onRemoteConfigFetched,
                            callback,
                            0
                        ).invoke(it)
                    }
                this_.fetch()
                    .addOnFailureListener {
                        Log.d("RemoteConfig", "fetch failed: ${it.message}")
                        AdsManager.initialized = false
                        @Suppress("UNCHECKED_CAST")
                        val onError = callback as (Exception) -> Unit
                        onError(it)
                    }
            }
        }
        Unit
    }
        else -> {
        // The source's new value picks the LiveData the result follows; a different one replaces
        // the previous source.
        @Suppress("UNCHECKED_CAST")
        val transform = callback as (Any?) -> LiveData<Any?>?
        @Suppress("UNCHECKED_CAST")
        val current = target as Ref.ObjectRef<LiveData<Any?>?>
        @Suppress("UNCHECKED_CAST")
        val result = extra as MediatorLiveData<Any?>
        val newLiveData = transform(it)
        // Comparison is by identity, so a transform returning the same LiveData keeps its existing
        // subscription. For example, A then B removes A and adds B, and a later null removes B and
        // leaves result holding its last value.
        if (current.element !== newLiveData) {
            current.element?.let { old -> result.removeSource(old) }
            current.element = newLiveData
            newLiveData?.let { source -> result.addSource(source) { value -> result.value = value } }
        }
        Unit
    }
}

}
