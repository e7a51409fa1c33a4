/*
 * Collects the analytics data flow only while the main activity is at least STARTED, passing each
 * item to ActivityFlowCollector in mode 2.
 */
package app.inject

import app.analytics.AnalyticsManager
import app.concurrent.ActivityFlowCollector
import androidx.lifecycle.flowWithLifecycle
import com.example.voicewali.waliUserInterface.activities.MainActivity

class MainFlowCollector(private val activity: MainActivity) {
    /**
     * Suspends until the flow completes or the caller's coroutine is cancelled.
     */
    suspend fun collect() {
        val flow = AnalyticsManager.getDataFlow().flowWithLifecycle(activity.lifecycle)
        flow.collect(ActivityFlowCollector(activity, 2))
    }
}
