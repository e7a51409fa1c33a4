/*
 * Emits EmptyPurchaseState to the receiving collector, the same value emitIdleState emits.
 */
package app.billing

import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EmptyPurchaseState>.emitLoadingState() {
    emit(EmptyPurchaseState)
}
