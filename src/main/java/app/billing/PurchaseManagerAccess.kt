/*
 * Gives callers the shared BillingManager's two state flows and a way to open the billing purchase
 * screen. Each call reads BillingManager.instance at call time and throws IllegalStateException
 * while it is null, so the manager must be set up before any of these run.
 */
package app.billing

import com.zendavia.jedy_core_sdk.data.models.Resource
import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.StateFlow

object PurchaseManagerAccess {

    /**
     * The product flow is the manager's subscription state flow, not a separate product source.
     */
    fun getProductFlow(): StateFlow<Resource> {
        return BillingManager.instance?.subsStateFlow
            ?: throw IllegalStateException("BillingManager was not initialized")
    }

    fun getPurchaseFlow(): StateFlow<Resource> {
        return BillingManager.instance?.inAppStateFlow
            ?: throw IllegalStateException("BillingManager was not initialized")
    }

    fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        val mgr = BillingManager.instance
            ?: throw IllegalStateException("BillingManager was not initialized")
        // The params carry only the given SkuDetails; the activity hosts the billing UI.
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        mgr.billingClient.launchBillingFlow(activity, params).responseCode
    }
}
