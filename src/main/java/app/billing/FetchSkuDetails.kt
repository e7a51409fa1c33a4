/*
 * Picks the subscription or one-time default SKU from the manager's repository and decides whether
 * to query it as an in-app product or a subscription. It then fetches that SKU's details through
 * the manager and emits them once.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SkuDetails>.fetchSkuDetails(
    manager: BillingManager,
    isOneTime: Boolean
) {
    val repository = manager.repository
    val sku = if (!isOneTime) {
        repository.getDefaultSku()
    } else {
        repository.getOneTimeDefaultSku()
    }

    // check throws IllegalStateException with this message when the SKU is empty, so nothing is
    // fetched or emitted.
    check(sku.isNotEmpty()) { "SKU is not set, skipping..." }

    // A default SKU matching the one-time pattern is queried as an in-app product
    val productType = if (!isOneTime) {
        if (BillingManager.oneTimeProductType.containsMatchIn(sku)) {
            BillingClient.SkuType.INAPP
        } else {
            BillingClient.SkuType.SUBS
        }
    } else {
        BillingClient.SkuType.INAPP
    }

    val details = manager.fetchSkuDetails(sku, productType)
    emit(details)
}
