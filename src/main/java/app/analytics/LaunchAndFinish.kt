/*
 * Opens the activity named by `className` with the force-show extra, then finishes the calling
 * activity. Between those steps, it records the enable-first flag in the app's preferences store,
 * but only while the home-launched setting is still false.
 */
package app.analytics

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.config.EnableFirstFlag
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences

private suspend fun OfferPageDataSource.launchAndFinish(
    activity: AppCompatActivity,
    className : String,
    forceShow : Boolean
) {
    // `Class.forName` throws `ClassNotFoundException` for an unknown name, before anything is
    // started or finished.
    val i = Intent(activity, Class.forName(className))
    i.putExtra(FORCE_SHOW_EXTRA, forceShow)
    activity.startActivity(i)
    if (!config.getHomeActivityLaunched2()) {
        config.application.zendaViaPreferences.updateData(EnableFirstFlag)
    }
    activity.finish()
}
