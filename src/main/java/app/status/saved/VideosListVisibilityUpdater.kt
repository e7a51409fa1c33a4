package app.status.saved

import android.view.View
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

class VideosListVisibilityUpdater(
    private val videosFragment: WaliVideosFragment,
    private val response: StatusDataResponse,
) {

    fun update() {
        // An empty or null list keeps the loading view shown instead of the empty view; emptyView
        // is hidden in both cases.
        if (!response.saved.isNullOrEmpty()) {
            videosFragment.binding.emptyView.visibility = View.GONE
            videosFragment.binding.loadingView.visibility = View.GONE
        } else {
            videosFragment.binding.emptyView.visibility = View.GONE
            videosFragment.binding.loadingView.visibility = View.VISIBLE
        }
        // A null list leaves the adapter's current items unchanged.
        response.saved?.let(videosFragment.adapter::submit)
    }
}
