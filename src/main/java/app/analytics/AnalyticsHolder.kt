/*
 * Funnels many alias entry points into three paths. Events go to the analytics manager on its own
 * coroutine scope, screen names go to its track call, and messages go to Logcat under TAG. logger,
 * instance and analytics all return this same object. @JvmStatic lets Java callers use each member
 * without going through INSTANCE.
 */
package app.analytics

import android.util.Log
import kotlinx.coroutines.launch
import analytics.AnalyticsManager as AnalyticsHelper

/**
 * The app's analytics logger. Callers reach it as AnalyticsHolder itself or through logger,
 * instance or analytics; events go to every sink of the analytics manager, messages to the log.
 */
object AnalyticsHolder {
    private const val TAG = "AnalyticsHolder"

    @JvmStatic
    val logger: AnalyticsHolder
        get() = this

    @JvmStatic
    val instance: AnalyticsHolder
        get() = this

    @JvmStatic
    val analytics: AnalyticsHolder
        get() = this

    @JvmStatic
    fun logEvent(eventName: String) {
        val helper = AnalyticsHelper.instance
        // Without an initialized manager the event is dropped rather than queued, and only the
        // error log records it.
        if (helper != null) {
            // launch returns at once, so logEvent does not wait for the manager to log the event.
            helper.scope.launch { helper.logEvent(eventName, null) }
        } else {
            Log.e(
                "AnalyticsManager",
                "Manager was not initialized. Please call AnalyticsManager.init() method in your Application class"
            )
        }
    }

    @JvmStatic
    fun tag(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun setCategory(eventName: String) = tag(eventName)

    @JvmStatic
    fun logScreen(screenName: String) = AnalyticsHelper.track(screenName, screenName)

    @JvmStatic
    fun setScreen(screenName: String) = logScreen(screenName)

    @JvmStatic
    fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logDebug(message: String) = logMessage(message)

    @JvmStatic
    fun debug(message: String) = logMessage(message)

    @JvmStatic
    fun log(message: String) = logMessage(message)

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(error: Throwable, message: String) {
        Log.e(TAG, message, error)
    }

    @JvmStatic
    fun logError(error: Throwable, message: String) = error(error, message)
}
