/*
 * Collects the analytics data flow with an AdEventCollector built from the banner request, view
 * model and lifecycle owner. run suspends until the flow ends or its coroutine is cancelled.
 */
package app.ads

import androidx.lifecycle.LifecycleOwner
import ads.model.BannerRequest
import events.AdEventCollector
import app.analytics.AnalyticsManager

class FlowCollectTask(
        val settings: BannerRequest,
        val parent: AdsViewModel,
        val lifecycleOwner: LifecycleOwner
    ) {
        suspend fun run() {
            val dataFlow = AnalyticsManager.getDataFlow()
            dataFlow.collect(AdEventCollector(settings, parent, lifecycleOwner, 1))
        }
    }
