/*
 * Applies each column count on the main dispatcher, running at once when already there, by
 * rebuilding and animating the videos grid through VideosLayoutAnimator.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideosColumnCountCollector(private val videosFragment: WaliVideosFragment) {

    suspend fun collect(columnCount: Int) {
        withContext(Dispatchers.Main.immediate) {
            VideosLayoutAnimator(videosFragment, columnCount).animate()
        }
    }
}
