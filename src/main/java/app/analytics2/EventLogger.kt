/*
 * Forwards analytics events to Firebase Analytics through the AnalyticsSink interface, and drops
 * any event whose name is in a fixed block list before it reaches Firebase. Plain events,
 * single-parameter events and screen views each turn into one Firebase logEvent call.
 */
package app.analytics2

import analytics.AnalyticsSink
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import androidx.core.os.bundleOf

class EventLogger : AnalyticsSink {


    private val analytics: FirebaseAnalytics = Firebase.analytics
    /**
     * Names are matched exactly and case-sensitively. logEvent and logParamEvent check this list,
     * but logScreenView does not.
     */
    private val blockedEvents = listOf("ad_impression", "in_app_purchase")

    override fun logEvent(
        params: Bundle?,
        eventName: String
    ) {
        // For example, "ad_impression" returns here and nothing is logged. Otherwise params, which
        // may be null, go to Firebase unchanged.
        if(eventName in blockedEvents){
            return
        }
        analytics.logEvent(eventName,params)
    }

    override fun logParamEvent(
        eventName: String,
        paramName: String?,
        paramValue: String
    ) {
        if(eventName in blockedEvents){
            return
        }
        // A null paramName is passed straight into the bundle, which keeps it as a null key.
        @Suppress("UNCHECKED_CAST")
        val paramsBundle = bundleOf(
            (paramName to paramValue) as Pair<String, Any?>
        )
        analytics.logEvent(eventName,paramsBundle)
    }

    override fun logScreenView(
        screenName: String?,
        screenClass: String?
    ) {
        // Either value may be null, and the bundle then stores null under that key.
        val params = bundleOf(
            "screen_name" to screenName,
            "screen_class" to screenClass
        )
        analytics.logEvent("screen_view",params)
    }
}
