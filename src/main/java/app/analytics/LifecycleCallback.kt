/*
 * Lifecycle observer whose kind selects the behaviour, reading target and argument as the types
 * that kind needs.
 */
package app.analytics

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// kind 0 shows a template once the current activity starts; any other kind removes a menu provider on destroy
class LifecycleCallback(val kind: Int, val target: Any?, val argument: Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Only ON_START acts, and the template goes to AnalyticsManager's current activity
                // rather than to source; nothing happens if that activity is gone or not an
                // AppCompatActivity.
                if (event == Lifecycle.Event.ON_START) {
                    val activity = AnalyticsManager.currentActivity?.get()
                    if (activity is AppCompatActivity) {
                        val manager = target as TemplateManager
                        val context = argument as Context
                        // launchWhenStarted suspends the scheduling whenever the activity drops
                        // below STARTED.
                        activity.lifecycleScope.launchWhenStarted { manager.scheduleTemplate(activity) }
                    }
                }
            }

            else -> {
                val menuHost = target as MenuHostHelper
                // Removing only on ON_DESTROY keeps the provider for the owner's whole life; all
                // other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHost.removeMenuProvider(argument as MenuProvider)
                }
            }
        }
    }
}
