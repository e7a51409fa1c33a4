/*
 * Collects a product-state flow into the manager through a LiveDataObserverWrapper built with 0.
 */
package app.billing

import kotlinx.coroutines.flow.Flow

object FlowForwarder {

    suspend fun forward(
        flow: Flow<PurchaseState<ProductState>?>,
        manager: InAppPurchaseManager
    ) {
        flow.collect(LiveDataObserverWrapper(manager, 0))
    }
}
