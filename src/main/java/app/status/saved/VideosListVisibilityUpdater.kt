package app.status.saved

import android.view.View
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

class VideosListVisibilityUpdater(
    private val videosFragment: WaliVideosFragment,
    private val response: StatusDataResponse,
) {

    fun update() {
        // An empty or null list shows the empty view; the loading view is hidden in both cases.
        if (!response.saved.isNullOrEmpty()) {
            videosFragment.binding.emptyView.visibility = View.GONE
            videosFragment.binding.loadingView.visibility = View.GONE
        } else {
            videosFragment.binding.emptyView.visibility = View.VISIBLE
            videosFragment.binding.loadingView.visibility = View.GONE
        }
        // A null list leaves the adapter's current items unchanged.
        response.saved?.let(videosFragment.adapter::submit)
    }
}
