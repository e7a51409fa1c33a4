/*
 * Decides whether a resume ad may start when an activity returns to the foreground. It reads the
 * class name of the top activity in the app's first task and stops if `isExcludedActivity` rejects
 * it. With show-on-resume enabled, a set `openedStore` flag is cleared instead of starting
 * anything; otherwise a `PurchaseCheckJob` is launched.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

private suspend fun OfferPageDataSource.foregroundAdCheck(
    c: Context,
    activity: Activity,
) {
    val mgr = this
    val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null at any step of this chain (no tasks, no task info, no top activity) leaves `name`
    // null, and that null is passed on to the exclusion check.
    val name = am.appTasks
        .firstOrNull()?.taskInfo?.topActivity?.className
    if (OfferPageDataSource.isExcludedActivity(activity, name)) return
    if (mgr.config.getShowOnResume()) {
        // openedStore suppresses exactly one resume ad and is then reset.
        if (mgr.openedStore) {
            mgr.openedStore = false
        } else {
            // This cast throws `ClassCastException` for an activity that is not an
            // `AppCompatActivity`.
            val compatAct = activity as AppCompatActivity
            compatAct.lifecycleScope.launchWhenCreated(
                PurchaseCheckJob(mgr, compatAct, false)
            )
        }
    }
}
