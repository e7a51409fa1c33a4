/*
 * Routes the loading flow to the shared collector, where kind 2 drives refresh and button states.
 */
package app.dialog

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

class OfferPageLoadingCollector(private val activity: OfferPageActivity) {

    suspend fun collect() {
        activity.viewModel.loadingFlow.collect(OfferPageFlowCollector(activity, 2))
    }
}
