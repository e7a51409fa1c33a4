/*
 * Handles the two buttons of the one-time offer page: kind 0 starts a purchase of the loaded
 * product, and any other kind closes the offer. Both read the product from the view model's
 * skuState and log an analytics event with its sku.
 */
package app.dialog

import android.view.View
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import app.analytics.AnalyticsManager
import app.billing.PurchaseManagerAccess
import com.zendavia.jedy_core_sdk.data.models.SuccessResult

class OfferOneTimeClickListener(
    private val activity: OfferOneTimePageActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (activity.viewModel.skuState.value as? SuccessResult)?.let {
                    val details = it.data as SkuDetails
                    PurchaseManagerAccess.launchPurchaseFlow(activity, details)
                    AnalyticsManager.logParamEvent("offer_onetime_free_trail_button_clicked", "product_id", details.sku)

                }
            }
            else -> {
                activity.showOffer()

                // The offer is closed before this check, so the early return only skips logging
                // when no SkuDetails is present.
                val sku = (activity.viewModel.skuState.value.data as? SkuDetails)?.sku ?: return
                AnalyticsManager.logParamEvent("offer_onetime_close_button_clicked", "product_id", sku)
            }
        }
    }
}
