/*
 * Forwards fragment lifecycle events to its ActivityTracker: a started fragment becomes current
 * and is tracked under its mapped or simple class name, while a paused one clears it.
 */
package app.analytics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsManager as AnalyticsHelper

class FragmentTracker(val tracker: ActivityTracker) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        tracker.onFragmentChanged(null)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
        tracker.onFragmentChanged(f)
        val name = tracker.classNames[f.javaClass] ?: f.javaClass.simpleName
        AnalyticsHelper.track(name,f::class.java.simpleName)
    }
}
