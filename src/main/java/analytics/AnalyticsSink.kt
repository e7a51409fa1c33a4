/*
 * Implementers supply the three log methods; the track overloads only reorder their arguments into
 * them.
 */
package analytics

import android.os.Bundle

/**
 * One destination of the analytics events. The track forms are what AnalyticsManager fans out;
 * by default they go to the log forms: a value alone names a screen, a key and value make one
 * parameter, a Bundle carries the parameters.
 */
interface AnalyticsSink {
    fun logEvent(params: Bundle?, eventName: String)

    fun logParamEvent(eventName: String, paramName: String?, paramValue: String)

    fun logScreenView(screenName: String?, screenClass: String?)

    /**
     * eventName becomes the screen name and stringValue becomes the screen class.
     */
    fun track(eventName: String, stringValue: String) = logScreenView(eventName, stringValue)

    fun track(eventName: String, stringKey: String, stringValue: String) = logParamEvent(eventName, stringKey, stringValue)

    /**
     * The Bundle moves to the first argument, so an implementer overriding logEvent must accept a
     * null params.
     */
    fun track(eventName: String, bundle: Bundle) = logEvent(bundle, eventName)
}
