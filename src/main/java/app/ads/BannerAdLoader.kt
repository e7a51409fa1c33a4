/*
 * Loads a banner into the given AdView, suspending until its listener resumes the coroutine, then
 * emits Unit as the completion signal.
 */
package app.ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.suspendCoroutine

class BannerAdLoader(
    private val viewModel: AdsViewModel,
    private val adUnitId: String,
    private val adView: AdView
) {
    suspend fun load(collector: FlowCollector<Any?>) {
        // Suspends until the ad listener resumes the continuation with the load result.
        suspendCoroutine<Unit> { continuation ->
            adView.adUnitId = adUnitId
            // The listener is attached before loadAd so the load callback can reach the
            // continuation.
            adView.adListener = AdListenerAdapter(viewModel, continuation, adView, 0)
            adView.loadAd(AdRequest.Builder().build())
        }
        // Runs only after resumption; without it nothing is emitted.
        collector.emit(Unit)
    }
}
