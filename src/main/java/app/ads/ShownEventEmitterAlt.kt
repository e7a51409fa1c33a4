/*
 * Emits EmptyPurchaseState once into the receiving collector and returns.
 */
package app.ads

import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EmptyPurchaseState?>.shownEventEmitterAlt() {
    emit(EmptyPurchaseState)
}
