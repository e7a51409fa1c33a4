/*
 * Logs an in_app_purchase analytics event with SKUs, currency and revenue, then publishes the
 * current purchase's mapped state to subsState. Both steps run only when subsState already holds a
 * SuccessResult.
 */
package app.billing

import app.analytics.AnalyticsManager
import androidx.core.os.bundleOf
import com.android.billingclient.api.Purchase
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun trackPurchase(
    manager: BillingManager,
    purchases: List<Purchase>,
    currentPurchase: Purchase
) {
    if (manager.subsState.value !is SuccessResult) return

    // Flattens the SKUs of every purchase, so [a,b] and [c] give "a,b,c".
    val productIds = purchases.flatMap { it.skus }.joinToString(",")

    // The revenue lookup runs on Dispatchers.IO, and logging waits until it returns.
    val data: PurchaseDetails = withContext(Dispatchers.IO) {
        manager.purchaseRevenue(currentPurchase)
    }

    AnalyticsManager.logEvent(
        bundleOf(
            "sku" to productIds,
            "currency" to data.currencyCode,
            "revenue" to data.revenue
        ),
        "in_app_purchase"
    )

    val state = withContext(Dispatchers.IO) {
        acknowledgePurchaseState(manager, currentPurchase)
    }

    // Overwrites the previous SuccessResult with one wrapping the newly mapped state.
    manager.subsState.emit(SuccessResult(state))
}
