package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.StateFlow

object PurchaseManagerAccess {

    fun getProductFlow(): StateFlow<PurchaseState<ProductState>?> {
        // This throws rather than returning null, so callers fail at once when the manager
        // instance is missing.
        return InAppPurchaseManager.getInstance()?.subsStateFlow
            ?: throw IllegalStateException("InAppPurchaseManager was not initialized")
    }

    fun getPurchaseFlow(): StateFlow<PurchaseState<ProductState>?> {
        return InAppPurchaseManager.getInstance()?.inAppStateFlow
            ?: throw IllegalStateException("InAppPurchaseManager was not initialized")
    }

    fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        val mgr = InAppPurchaseManager.getInstance()
            ?: throw IllegalStateException("InAppPurchaseManager was not initialized")
        // The billing flow is built from a single SkuDetails.
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // The response code is read and then dropped; the purchase outcome reaches the caller
        // through the purchase listener, not this return.
        mgr.billingClient.launchBillingFlow(activity, params).responseCode
    }
}
