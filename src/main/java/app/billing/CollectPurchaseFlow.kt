/*
 * Collects the receiving flow into the manager's purchaseState, forwarding every value until the
 * flow completes.
 */
package app.billing

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<PurchaseState>.collectPurchaseFlow(
    manager: BillingManager
) {
    collect(manager.purchaseState)
}
