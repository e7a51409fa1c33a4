/*
 * Emits EmptyPurchaseState into the collector as the ready signal; AdFlowPipeline calls this from
 * onStart.
 */
package app.ads

import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.flow.FlowCollector

class ReadyStateEmitter {
    suspend fun emitReady(collector: FlowCollector<Any?>) {
        collector.emit(EmptyPurchaseState as Any)
    }
}
