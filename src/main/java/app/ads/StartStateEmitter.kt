/*
 * Emits EmptyPurchaseState into the collector, the same value ReadyStateEmitter emits.
 */
package app.ads

import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.flow.FlowCollector

class StartStateEmitter {
    suspend fun emitStart(collector: FlowCollector<Any?>) {
        collector.emit(EmptyPurchaseState as Any)
    }
}
