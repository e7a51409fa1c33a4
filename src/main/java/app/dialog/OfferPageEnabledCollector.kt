/*
 * Routes the enabled flow to the shared collector, where kind 3 toggles the purchase button.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

class OfferPageEnabledCollector(private val activity: OfferPageActivity) {

    suspend fun collect() {
        activity.viewModel.enabledFlow.collect(OfferPageFlowCollector(activity, 3))
    }
}
