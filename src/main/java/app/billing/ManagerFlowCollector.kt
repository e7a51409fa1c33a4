/*
 * Collects a nullable-product purchase-state flow into the manager through a
 * LiveDataObserverWrapper built with 1.
 */
package app.billing

import kotlinx.coroutines.flow.Flow

object ManagerFlowCollector {
    suspend fun collect(
        flow: Flow<PurchaseState<ProductState?>?>,
        manager: InAppPurchaseManager
    ) {
        flow.collect(LiveDataObserverWrapper(manager, 1))
    }
}
