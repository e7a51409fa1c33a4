/*
 * Resets the saved home-launched session count to zero. It then schedules `ShowAdsOnStart` to run
 * once the activity reaches at least `STARTED`. A non-`AppCompatActivity` argument makes the cast
 * throw.
 */
package app.analytics

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

private suspend fun OfferPageDataSource.startupAdCheck(activity: Activity) {
    config.saveHomeActivityLaunchedSessions(0)
    val compatAct = activity as AppCompatActivity
    val manager = OfferPageDataSource.getInstance(compatAct)
    compatAct.lifecycleScope.launchWhenStarted(ShowAdsOnStart(manager, null, null, compatAct, null))
}
