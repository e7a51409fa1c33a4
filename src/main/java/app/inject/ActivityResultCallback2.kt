/*
 * One object serves as both an ActivityResult callback and a SwipeRefreshLayout listener, and kind
 * decides which of the two does anything. The fragment is stored untyped and is cast only inside
 * the branch that matches. Every other kind ignores both calls.
 */
package app.inject

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment

/**
 * Kind 6: result of the recordings list's delete request; once the user allows it, the list
 * reloads. Kind 8: pull-to-refresh of the saved statuses, which fetches them again.
 */
class ActivityResultCallback2(private val fragment: Any, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or denied result leaves the list as it is.
        if (kind == 6 && result.resultCode == Activity.RESULT_OK) {
            val listing = fragment as ListingFragment
            listing.listViewModel.clearState()
            listing.loadRecordings(listing.requireContext())
        }
    }

    override fun onRefresh() {
        if (kind == 8) {
            val saved = fragment as WaliSavedFragment
            // isRefreshing is cleared as soon as fetchStatus returns, not by the fetch's outcome.
            saved.viewModel.value.fetchStatus(true)
            (saved.binding.swipeRefresh as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing = false
        }
    }
}
