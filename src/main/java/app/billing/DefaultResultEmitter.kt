/*
 * Emits the EmptyPurchaseState object once into the given collector as a default value.
 */
package app.billing

import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.flow.FlowCollector

object DefaultResultEmitter {
    suspend fun emit(collector: FlowCollector<EmptyPurchaseState?>) {
        collector.emit(EmptyPurchaseState)
    }
}
