package app.ads

import androidx.lifecycle.LifecycleOwner
import app.concurrent.ActivityFlowCollector
import app.analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the analytics data flow for the banner observer of [lifecycleOwner].
 */
suspend fun AdViewLifecycleObserver.observeLifecycle(lifecycleOwner: LifecycleOwner, scope: CoroutineScope) {
    val dataFlow = AnalyticsManager.getDataFlow()
    // Kind 2 selects the banner observer handling in the shared collector.
    dataFlow.collect(ActivityFlowCollector(lifecycleOwner, this, scope, 2))
}
