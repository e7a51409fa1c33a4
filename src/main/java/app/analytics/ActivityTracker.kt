/*
 * Reports screen changes as activities and their fragments come and go: each created or started
 * activity goes to onActivityChanged, started AppCompatActivities get a FragmentTracker, and each
 * started screen is tracked under its name from classNames or its simple class name. On creation
 * it also attaches the shared TemplateManager and may schedule a template.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsManager as AnalyticsHelper

class ActivityTracker(
    val classNames: Map<Class<*>, String>,
    val onActivityChanged: (Activity) -> Unit,
    val onFragmentChanged: (Fragment?) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    val fragmentCallbacks = FragmentTracker(this)

    override fun onActivityStarted(activity: Activity) {
        onActivityChanged(activity)
        if (activity is AppCompatActivity) {
            // Registered recursively (true) so child fragments report too; onActivityStopped
            // unregisters the same instance, keeping one registration per started activity.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
        val name = classNames[activity.javaClass] ?: activity.javaClass.simpleName
        AnalyticsHelper.track(name,activity::class.java.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        // Resume, stop and destroy clear the current fragment until a started fragment reports
        // itself again.
        onFragmentChanged(null)
    }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) {
        onFragmentChanged(null)
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onActivityChanged(activity)
        val manager = TemplateManager.getInstance(activity)
        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launchWhenCreated { manager.attach(activity) }
        }

        // Scheduling happens only when the intent carries manager.showDialogKey set to true; a
        // missing extra counts as false.
        if (activity is AppCompatActivity && activity.intent.getBooleanExtra(manager.showDialogKey, false)) {
            activity.lifecycleScope.launchWhenCreated { manager.scheduleTemplate(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        onFragmentChanged(null)
    }

}
