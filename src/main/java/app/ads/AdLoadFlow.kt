/*
 * Waits for the view model's first event, then loads a native ad from the configured unit and
 * emits the result.
 */
package app.ads

import kotlinx.coroutines.flow.FlowCollector

class AdLoadFlow(private val viewModel: AdsViewModel) {
    suspend fun load(collector: FlowCollector<Any>) {
        viewModel.awaitFirstEvent()
        val config = viewModel.config
        // An empty exit-dialog unit falls back to the banner unit id.
        val nativeAdUnit = config.getExitDialogAdUnit().ifEmpty { config.getAdUnitBanner() }
        val result = viewModel.loadNativeAd(viewModel.application, nativeAdUnit)
        collector.emit(result)
    }
}
