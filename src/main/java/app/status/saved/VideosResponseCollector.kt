/*
 * Moves each status response onto the main dispatcher, running at once when already there, where
 * VideosListVisibilityUpdater toggles the empty and loading views and submits the list.
 */
package app.status.saved

import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideosResponseCollector(private val videosFragment: WaliVideosFragment) {

    suspend fun collect(response: StatusDataResponse) {
        withContext(Dispatchers.Main.immediate) {
            VideosListVisibilityUpdater(videosFragment, response).update()
        }
    }
}
