/*
 * Sends one event with a single key and value to every sink concurrently and suspends until each
 * returns. A failing sink's exception propagates from awaitAll.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.trackEvents(manager: AnalyticsManager, eventName: String, stringKey: String, stringValue: String) {
    manager.adapters.map { adapter ->
        async {
            adapter.track(eventName, stringKey, stringValue)
        }
    }.awaitAll()
}
