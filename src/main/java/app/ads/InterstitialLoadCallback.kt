package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the loaded interstitial, or with an exception
 * carrying the load error message.
 */
class InterstitialLoadCallback(private val continuation: Continuation<InterstitialAd>) :
    InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // The continuation must be resumed exactly once; a second callback would throw
        // IllegalStateException.
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only the error message is kept; the load error code is lost to the caller.
        continuation.resumeWithException(Exception(adError.message))
    }
}
