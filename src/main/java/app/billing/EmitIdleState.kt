/*
 * Emits EmptyPurchaseState to the receiving collector, the same value emitLoadingState emits.
 */
package app.billing

import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EmptyPurchaseState>.emitIdleState() {
    emit(EmptyPurchaseState)
}
