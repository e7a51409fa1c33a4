/*
 * Routes the SKU details flow to the shared collector, where kind 1 builds the price text and
 * button label.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

class OfferPageSkuDetailsCollector(private val activity: OfferPageActivity) {

    suspend fun collect() {
        activity.viewModel.skuDetailsFlow.collect(OfferPageFlowCollector(activity, 1))
    }
}
