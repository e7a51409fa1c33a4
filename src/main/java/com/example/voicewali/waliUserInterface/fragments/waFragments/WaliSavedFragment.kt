/*
 * Shows the saved statuses in a three-column grid and opens PreviewActivity in saved mode for a
 * tapped item. onCreateView checks the layout for its required views and stores four of them in a
 * SavedBinding. Inside runIfActivityAlive, onViewCreated builds the adapter, grid and
 * swipe-to-refresh from those views, then hands the fragment to SavedFragmentCallback. Refreshes
 * go through the StatusViewModel shared with the host activity.
 */
package com.example.voicewali.waliUserInterface.fragments.waFragments

import holders.SavedBinding

import app.analytics.AnalyticsHolder

import status.StatusType2

import app.translation.RecordedFilesViewModel
import app.translation.StatusViewModel

import adapters.RecordingAdapter

import app.util2.runIfActivityAlive
import app.status.saved.SavedFragmentCallback
import com.example.voicewali.models.StatusFile

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.voicewali.R
import com.example.voicewali.waliUserInterface.activities.PreviewActivity

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Grid of saved statuses; setup happens once the activity is alive, so the adapter exists only once
 * that block has run.
 */
class WaliSavedFragment : Hilt_WaliSavedFragment() {

    /**
     * Scoped to the host activity. viewModel1 reads through this Lazy, so it shares the instance
     * with other fragments of that activity that ask the same way.
     */
    val viewModel: Lazy<StatusViewModel> = activityViewModels()
    private val viewModel1: StatusViewModel by viewModel
    private val filesViewModel: RecordedFilesViewModel by activityViewModels()

    lateinit var binding: SavedBinding
    lateinit var adapter: RecordingAdapter
    var items: ArrayList<StatusFile?>? = null
    /**
     * Reset to 0 each time a view is created.
     */
    var savedCount = 0
    private var param1: String? = null
    private var param2: String? = null

    private fun onDeleteClick(view: View, position: Int) {

    }

    @JvmName("checkedAdapter")
    fun getAdapter(): RecordingAdapter {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged on every view creation, which includes each return from the back stack that
        // rebuilds the view.
        AnalyticsHolder.analytics.setScreen("ws_saved_fragment")
        AnalyticsHolder.analytics.logEvent("Ws Saved Language Left Click")
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_wali_saved, container,false)
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.btnClick
        // btnClick, topImage and tvNoFound must exist but are not stored. SavedBinding keeps only
        // the four views used later.
        if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
            missingId = R.id.noDataFound
            val noDataFound = ViewBindings.findChildViewById<View>(view, missingId) as ScrollView?
            if (noDataFound != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById<View>(view, missingId) as ProgressBar?
                if (progress != null) {
                    missingId = R.id.savedRecyclerView
                    val savedRecyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                    if (savedRecyclerView != null) {
                        missingId = R.id.swipeRefreshLayout
                        val swipeRefresh = ViewBindings.findChildViewById<View>(view, missingId) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            missingId = R.id.topImage
                            if ((ViewBindings.findChildViewById<View>(view, missingId) as ImageView?) != null) {
                                missingId = R.id.tvNoFound
                                if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                                    val root = view as ConstraintLayout
                                    val savedBinding = SavedBinding()
                                    savedBinding.noDataView = noDataFound
                                    savedBinding.progressBar = progress
                                    savedBinding.savedRecyclerView = savedRecyclerView
                                    savedBinding.swipeRefresh = swipeRefresh
                                    binding = savedBinding
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup failed, so the message names the first absent
        // view. For example, it names savedRecyclerView when the three views before it were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Only the view scope is cancelled here. The refresh listener below launches on the
        // fragment's lifecycleScope, which lasts until the fragment itself is destroyed.
        viewLifecycleOwner.lifecycleScope.cancel()
        super.onDestroyView()
    }

    override fun onResume() {

        super.onResume()
        // adapter is lateinit and set in onViewCreated once the activity is alive; before that
        // this call throws.
        getAdapter().notifyDataSetChanged()
        Log.d("hello", "onResume: this is the log ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfActivityAlive {
            savedCount = 0
            // Built with the video status type, while openPreview sends WA_STATUS_SAVED. A tapped
            // row reaches openPreview with its adapter position.
            adapter = RecordingAdapter(
                StatusType2.WA_STATUS_VIDEO,
                ::openPreview,
                ::onDeleteClick,
            )
            // SavedBinding's fields are cast back to concrete types, and the cast throws if a
            // field was left unset or holds another view type.
            val recyclerView = binding.savedRecyclerView as RecyclerView
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            recyclerView.adapter = getAdapter()
            val swipeRefresh = binding.swipeRefresh as SwipeRefreshLayout
            swipeRefresh.setOnRefreshListener {
                // Runs in the fragment's lifecycleScope, so a refresh started just before the view
                // is destroyed is not cancelled with it. The spinner is cleared only after
                // refreshIfNeeded returns.
                lifecycleScope.launch {
                    viewModel1.refreshIfNeeded(false)
                    swipeRefresh.isRefreshing = false
                }
            }
        }
        // The setup helper then gives the page its full adapter, list collector, delete dialog
        // and refresh.
        runIfActivityAlive { SavedFragmentCallback(this, 0)(it) }
    }


    /** Opens the tapped status once the click's interstitial is over. */
    fun handleItemClick(position: Int) = openPreview(position)

    fun openPreview(position: Int) {
        // With no attached activity the tap does nothing, where requireActivity would throw.
        activity?.let {
            val intent = Intent(it, PreviewActivity::class.java)
            intent.putExtra("selected_position", position)
            // These extras differ from the images page, which sends WA_STATUS_IMAGE and false.
            // selected_position is the adapter position of the tapped row.
            intent.putExtra("status_type", StatusType2.WA_STATUS_SAVED)
            intent.putExtra("is_from_saved", true)
            it.startActivity(intent)
        }
    }
}
