/*
 * Applies values emitted by the one-time offer page's flows to its views, with the kind chosen at
 * construction deciding how each value is cast and which views it changes. One collector instance
 * serves one flow, since a value of the wrong type for its kind throws ClassCastException. It
 * covers purchase state, two price texts, loading, button enablement, closing the offer and the
 * header subtitle.
 */
package app.dialog

import android.view.View
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import app.billing.PurchaseState
import kotlinx.coroutines.flow.FlowCollector

class OfferOneTimeFlowCollector(
    private val activity: OfferOneTimePageActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource
                if (resource is SuccessResult) {
                    val data = resource.data
                    // For PurchaseState.PENDING the button becomes INVISIBLE and its progress bar
                    // VISIBLE; any other state gives VISIBLE and GONE.
                    activity.offerOneTimePagePurchaseBtn.visibility = if (data == PurchaseState.PENDING) View.INVISIBLE else View.VISIBLE
                    activity.offerOneTimePagePurchaseBtnPb.visibility = if (data == PurchaseState.PENDING) View.VISIBLE else View.GONE
                    if (data == PurchaseState.PURCHASED) {
                        activity.showOffer()
                    }
                }
            }
            1 -> {
                val resource = value as Resource
                if (resource is SuccessResult) {
                    activity.offerOneTimePagePurchaseAmountOneTimeText.text = (resource.data as SkuDetails).price
                }
            }
            2 -> {
                val resource = value as Resource
                // This price is written only while purchasedState is not a SuccessResult; kind 3
                // writes the same view with no such check.
                if (resource is SuccessResult && activity.viewModel.purchasedState.value !is SuccessResult) {
                    activity.offerOneTimePagePurchaseAmountText.text = (resource.data as SkuDetails).price
                }
            }
            3 -> {
                val resource = value as Resource
                if (resource is SuccessResult) {
                    activity.offerOneTimePagePurchaseAmountText.text = (resource.data as SkuDetails).price
                }
            }
            4 -> {
                val isLoading = value as Boolean
                activity.offerOneTimePageSwipeToRefresh.isRefreshing = isLoading
                // While loading, the close button is disabled, so true turns refreshing on and the
                // close button off.
                activity.offerOneTimePageCloseBtn.isEnabled = !isLoading
            }
            5 -> {
                val enabled = value as Boolean
                activity.offerOneTimePagePurchaseBtn.isEnabled = enabled
            }
            6 -> activity.showOffer()
            else -> {
                val title = value as String
                activity.offerOneTimePageHeaderSubtitleText.text = title
            }
        }
    }
}
