package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.suspendCoroutine

/**
 * Loads an interstitial ad for [adId] and suspends until it is loaded or fails.
 */
suspend fun loadInterstitial(context: Context, adId: String): InterstitialAd {
    // The coroutine suspends until the callback resumes it; cancellation does not stop the pending
    // load.
    return suspendCoroutine { cont ->
        val request = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            adId,
            request,
            InterstitialLoadCallback(continuation = cont),
        )
    }
}
