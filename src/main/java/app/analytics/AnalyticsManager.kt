/*
 * Static entry point for analytics and template settings: event calls are forwarded to the shared
 * helper and run asynchronously in its coroutine scope, or dropped with an error log when no
 * helper exists yet. It also holds weak references to the current activity and an observer, plus a
 * shared event flow.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfigRepository
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import app.concurrent.TaggedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsManager as AnalyticsHelper
import java.lang.ref.WeakReference

object AnalyticsManager {
    /**
     * Weak so the current activity can still be garbage collected; readers must handle a null
     * get().
     */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null
    @JvmField
    var observerReference: WeakReference<*>? = null
    @JvmField
    var initialized = false
    /**
     * No replay or buffer, so values emitted while nothing collects are not kept.
     */
    @JvmField
    val eventFlow = MutableSharedFlow<Any?>()

    @JvmStatic
    fun logEvent(bundle: Bundle?, eventName: String?) {
        val helper = AnalyticsHelper.instance
        if (helper != null) {
            helper.scope.launch { helper.logEvent(eventName, bundle) }
        } else {
            Log.e(
                "AnalyticsManager",
                "Manager was not initialized. Please call AnalyticsManager.init() method in your Application class"
            )
        }
    }

    @JvmStatic
    fun logParamEvent(eventName: String?, paramName: String?, paramValue: String) {
        val helper = AnalyticsHelper.instance
        if (helper != null) {
            helper.scope.launch { helper.logParamEvent(eventName, paramName, paramValue) }
        } else {
            Log.e(
                "AnalyticsManager",
                "Manager was not initialized. Please call AnalyticsManager.init() method in your Application class"
            )
        }
    }

    @JvmStatic
    fun getDataFlow() = TaggedFlow(AppConfigRepository.instance.application.zendaViaPreferences.data, 1)

    @JvmStatic
    fun enable(context: Context) {
        TemplateManager.getInstance(context).enabled = true
    }


    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        // getInstance only makes sure the shared manager exists before the static flag is read;
        // its result is discarded.
        TemplateManager.getInstance(context)
        return TemplateManager.isEnabled()
    }

    @JvmStatic
    fun isActivityEnabled(activity: AppCompatActivity): Boolean {
        TemplateManager.getInstance(activity)
        return TemplateManager.isEnabled()
    }

}
