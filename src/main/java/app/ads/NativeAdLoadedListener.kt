package app.ads

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands a loaded [NativeAd] to the view model on the main dispatcher and
 * resumes the waiting [continuation] with it.
 */
class NativeAdLoadedListener(
    private val continuation: Continuation<NativeAd>,
    private val adManager: AdsViewModel,
    private val adUnitId: String,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val main = Dispatchers.Main
        // The view model is updated on the main dispatcher because it may touch views.
        adManager.scope.launch(main) {
            adManager.handleLoadedNativeAd(nativeAd, adUnitId)
        }
        // The waiter is resumed at once, without waiting for the launched handler to finish.
        continuation.resume(nativeAd)
    }
}
