/*
 * Runs the column-count collection only while the fragment is at least STARTED. It cancels on
 * stop, restarts on each return and suspends until the fragment is destroyed.
 */
package app.status.saved

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

class VideosLifecycleCollector(private val videosFragment: WaliVideosFragment) {

    suspend fun collect() =
        videosFragment.repeatOnLifecycle(Lifecycle.State.STARTED) { VideosLayoutCollector(videosFragment).collect() }
}
