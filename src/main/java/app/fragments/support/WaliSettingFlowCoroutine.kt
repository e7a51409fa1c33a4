/*
 * Collects the analytics data flow into a collector bound to the settings fragment, only while its
 * lifecycle is at least started; this suspends until the flow ends or the coroutine is cancelled.
 */
package app.fragments.support

import androidx.lifecycle.flowWithLifecycle
import app.analytics.AnalyticsManager
import app.concurrent.ActivityFlowCollector
import app.concurrent.TaggedFlow
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment

internal suspend fun waliSettingFlowCoroutine(fragment: WaliSettingFragment) {
    val taggedFlow: TaggedFlow = AnalyticsManager.getDataFlow()
    val flowWithLifecycle = taggedFlow.flowWithLifecycle(fragment.lifecycle)
    val flowCollector = ActivityFlowCollector(fragment, 5)
    flowWithLifecycle.collect(flowCollector)
}
