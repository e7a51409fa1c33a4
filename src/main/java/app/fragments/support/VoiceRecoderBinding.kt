/*
 * A callback that receives the live Activity and either fills the StatusSaverFragment's three page
 * slots or starts its tab setup. The null checks make kind 0 safe to repeat, since a second run
 * keeps the page instances that already exist. Kind 1 needs a FragmentActivity, because the cast
 * throws for any other Activity.
 */
package app.fragments.support

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The status saver's setup once its activity is alive: kind 0 makes the three pages the first
 * time, kind 1 builds the tabs from them off the main thread.
 */
class VoiceRecoderBinding(private val fragment: StatusSaverFragment, private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (kind == 0) {
            if (fragment.imagesFragment == null) fragment.imagesFragment = WaliImagesFragment()
            if (fragment.videosFragment == null) fragment.videosFragment = WaliVideosFragment()
            if (fragment.savedFragment == null) fragment.savedFragment = WaliSavedFragment()
        } else {
            val host = activity as FragmentActivity
            // Runs on Dispatchers.IO in the view lifecycle scope, so destroying the fragment's
            // view cancels it.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                statusSaverTabsCoroutine(fragment, host)
            }
        }
    }
}
