/*
 * Routes the purchase state flow to the shared collector, where kind 0 swaps the button and
 * progress bar.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

class OfferPagePurchaseStateCollector(private val activity: OfferPageActivity) {

    suspend fun collect() {
        activity.viewModel.purchaseStateFlow.collect(OfferPageFlowCollector(activity, 0))
    }
}
