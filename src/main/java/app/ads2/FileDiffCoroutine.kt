package app.ads2

import app.keyboard.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Receives the result of [AdsManager.checkNetworkThen]'s ping on the main thread. Reachable: the
 * ad settings are read from remote config and [onConnected] runs; unreachable: [onFailure] gets
 * the failure.
 */
class FileDiffCoroutine(
    private val appPreferences: AppPreferences,
    private val onConnected: () -> Any?,
    private val onFailure: (Any?) -> Any?,
) : (Boolean) -> Unit {
    override fun invoke(reachable: Boolean) {
        if (reachable) {
            AdsManager.loadAllAds(FirebaseRemoteConfig.getInstance(), appPreferences)
            onConnected()
        } else {
            onFailure(Exception("No internet connection"))
        }
    }
}
