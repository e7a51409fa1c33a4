/*
 * Collects column counts from statusFlowC into a fresh VideosColumnCountCollector, and a newer
 * count cancels an unfinished older one.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import kotlinx.coroutines.flow.collectLatest

class VideosLayoutCollector(private val videosFragment: WaliVideosFragment) {

    suspend fun collect() =
        videosFragment.viewModel.statusFlowC.collectLatest { VideosColumnCountCollector(videosFragment).collect(it) }
}
