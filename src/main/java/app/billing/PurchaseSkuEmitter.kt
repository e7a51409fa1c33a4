/*
 * Starts the billing client connection, with the manager as listener, when either the one-time or
 * the default SKU is non-empty. With both empty it emits one shared ErrorResult to the subs,
 * in-app and trial states.
 */
package app.billing

import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.ErrorResult

object PurchaseSkuEmitter {

    suspend fun emit(manager: BillingManager) {
        when {
            // Both non-empty branches do the same, so the order only decides which getter is read
            // first.
            manager.repository.getOneTimeDefaultSku().isNotEmpty() ->
                manager.billingClient.startConnection(manager)

            manager.repository.getDefaultSku().isNotEmpty() ->
                manager.billingClient.startConnection(manager)

            else -> {
                val result = ErrorResult(IllegalStateException("Sku is not available"))
                manager.subsState.emit(result)
                manager.inAppState.emit(result)
                manager.trialState.emit(result)
            }
        }
    }
}
