/*
 * Maps a single purchase to a PurchaseState by delegating to BillingManager.mapPurchaseState.
 */
package app.billing

import com.android.billingclient.api.Purchase

internal suspend fun acknowledgePurchaseState(
    manager: BillingManager,
    purchase: Purchase
): PurchaseState {
    return manager.mapPurchaseState(purchase)
}
