/*
 * Turns each AnalyticsSink call into SdkRegistry.client.track, building a Bundle where one is
 * needed.
 */
package app.jedy

import analytics.AnalyticsSink
import android.os.Bundle
import androidx.core.os.bundleOf
import sdk.analytics.SdkRegistry

/**
 * Sends the events to the analytics SDK client that AnalyticsManager set up; while no client is
 * set up, events are not sent.
 */
class JedyAnalyticsSink : AnalyticsSink {

    override fun logEvent(params: Bundle?, eventName: String) {
        // params may be null and is passed on unchanged.
        SdkRegistry.client?.track(eventName, params)
    }

    override fun logParamEvent(eventName: String, paramName: String?, paramValue: String) {
        SdkRegistry.client?.track(eventName, Bundle().apply { putString(paramName, paramValue) })
    }

    override fun logScreenView(screenName: String?, screenClass: String?) {
        // Screen views go out as a "screen_view" event whose bundle holds both names, null ones
        // included.
        SdkRegistry.client?.track("screen_view", bundleOf("screen_name" to screenName, "screen_class" to screenClass))
    }
}
