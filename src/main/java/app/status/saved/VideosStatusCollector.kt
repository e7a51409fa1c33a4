/*
 * Collects responses from statusFlowB into VideosResponseCollector, and collectLatest drops
 * handling of an older response once a newer one arrives.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import kotlinx.coroutines.flow.collectLatest

class VideosStatusCollector(private val videosFragment: WaliVideosFragment) {

    suspend fun collect() =
        videosFragment.viewModel.statusFlowB.collectLatest { VideosResponseCollector(videosFragment).collect(it) }
}
