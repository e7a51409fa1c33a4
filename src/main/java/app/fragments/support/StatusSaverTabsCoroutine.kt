/*
 * Gathers the three status tab fragments (images, videos, saved, in that order) and then hands
 * them to the main-thread routine that attaches them to the activity.
 */
package app.fragments.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun statusSaverTabsCoroutine(
    fragment: StatusSaverFragment,
    activity: FragmentActivity,
) {
    val list = ArrayList<Fragment>()
    // Each tab field is asserted non-null, so this must run only after those fragments exist, or a
    // NullPointerException ends the coroutine.
    list.add(fragment.imagesFragment!!)
    list.add(fragment.videosFragment!!)
    list.add(fragment.savedFragment!!)
    // The tabs are attached on the main thread
    withContext(Dispatchers.Main) {
        statusSaverTabsMainCoroutine(fragment, list, activity)
    }
}
