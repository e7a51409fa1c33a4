/*
 * Sends one event with its bundle to every sink of the manager at once and suspends until all
 * sinks return.
 */
package analytics

import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.trackBundle(manager: AnalyticsManager, eventName: String, bundle: Bundle) {
    manager.adapters.map { adapter ->
        async {
            adapter.track(eventName, bundle)
        }
    }.awaitAll()
}
