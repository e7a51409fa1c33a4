/*
 * Queries all purchases, maps each one to a PurchaseState and emits a single summary state.
 */
package app.billing

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PurchaseState>.emitPurchaseState(
    manager: BillingManager
) {
    val purchases = manager.queryAllPurchases()
    val mapped = purchases.map { manager.mapPurchaseState(it) }

    // PURCHASED outranks PENDING, so mapped states [PENDING, PURCHASED] yield PURCHASED, and an
    // empty list yields NOT_PURCHASED.
    val state = when {
        mapped.contains(PurchaseState.PURCHASED) -> PurchaseState.PURCHASED
        mapped.contains(PurchaseState.PENDING) -> PurchaseState.PENDING
        else -> PurchaseState.NOT_PURCHASED
    }

    emit(state)
}
