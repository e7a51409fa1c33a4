package app.ads

import androidx.lifecycle.LifecycleOwner
import app.concurrent.ActivityFlowCollector
import app.analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the analytics data flow for the template view observer of [lifecycleOwner].
 */
suspend fun TemplateViewLifecycleObserver.observeTemplateLifecycle(lifecycleOwner: LifecycleOwner, scope: CoroutineScope) {
    val dataFlow = AnalyticsManager.getDataFlow()
    // Kind 3 selects the template view observer handling in the shared collector.
    dataFlow.collect(ActivityFlowCollector(lifecycleOwner, this, scope, 3))
}
