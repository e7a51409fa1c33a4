/*
 * Forwards each value to the wrapped collector exactly once, changed according to mode, with no
 * buffering or filtering.
 */
package app.concurrent

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of the inline flow operators that TaggedFlow stands for; mode picks the operator.
 * 1 maps the stored SDK preferences to the user's status (AnalyticsManager.getDataFlow); 3, 8, 9
 * and 10 wrap each loaded value in a success result (the native ad, the purchase state, the
 * subscriptions and the products). Any other mode passes the value on as it is.
 */
class FlowCollector2(@JvmField val collector: FlowCollector<Any?>, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 1 requires a Preferences value, and any other value fails the cast.
            1 -> collector.emit((value as Preferences).userStatus)
            // The raw value goes into SuccessResult unchanged, null included.
            3, 8, 9, 10 -> collector.emit(SuccessResult(value))
            else -> collector.emit(value)
        }
    }
}
