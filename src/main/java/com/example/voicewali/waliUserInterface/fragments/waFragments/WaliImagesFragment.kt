/*
 * Lists the image statuses held by the activity-scoped StatusViewModel in a three-column grid and
 * opens PreviewActivity for a tapped item. onCreateView checks the layout for its required views
 * and wraps them in a ConnectionSpecBuilder binding. onViewCreated wires the adapter and
 * swipe-to-refresh and launches coroutines on the view lifecycle scope. One access collector
 * toggles swipe-to-refresh, while another waits two seconds and then either requests a refresh or
 * shows the button. A third collector filters each statuses list down to images and submits it.
 * Separately, updateDots draws a row of page dots on a PagerBinding, one per entry in layouts.
 */
package com.example.voicewali.waliUserInterface.fragments.waFragments

import databinding.ConnectionSpecBuilder
import app.concurrent.PagerBinding

import app.analytics.AnalyticsHolder

import status.StatusType2
import app.common.StatusType

import app.translation.RecordedFilesViewModel
import app.translation.StatusViewModel

import adapters.RecordingAdapter
import app.status.saved.ImagesFragmentLambda
import app.status.saved.LifecycleCollector


import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.voicewali.R
import com.example.voicewali.waliUserInterface.activities.PreviewActivity
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WaliImagesFragment : Hilt_WaliImagesFragment() {
    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity asking the same way get the same StatusViewModel. statusViewModel below reads
     * through this Lazy.
     */
    val viewModel: Lazy<StatusViewModel> = activityViewModels()
    private val statusViewModel: StatusViewModel by viewModel
    private val filesViewModel: RecordedFilesViewModel by activityViewModels()
    /**
     * Set in onViewCreated to three card layouts. Its size fixes how many dots updateDots draws,
     * and updateDots throws if it is called before onViewCreated.
     */
    lateinit var layouts: IntArray
    var hasLoaded = false
    lateinit var binding: ConnectionSpecBuilder
    private lateinit var dots: Array<ImageView?>
    lateinit var adapter: RecordingAdapter
    var selectedDot = 0
    @JvmField
    var spanCount = 0
    private var savedIndie = 0
    private var param1: String? = null
    private var param2: String? = null
    private fun onDeleteClick(view: View, position: Int) {
        // Passes the item at the tapped adapter position to ImagesFragmentLambda. A position
        // outside currentList throws IndexOutOfBoundsException.
        ImagesFragmentLambda(this, 1)(getAdapter().currentList[position])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_wali_images, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.btnClick
        val btnClick = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
        if (btnClick != null) {
            missingId = R.id.noDataFound
            val noDataFound = ViewBindings.findChildViewById<View>(view, missingId) as ScrollView?
            if (noDataFound != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById<View>(view, missingId) as ProgressBar?
                if (progress != null) {
                    missingId = R.id.statusRv
                    val statusRv = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                    if (statusRv != null) {
                        missingId = R.id.swipeRefreshLayout
                        val swipeRefresh = ViewBindings.findChildViewById<View>(view, missingId) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            missingId = R.id.topImage
                            // topImage and tvNoFound are only checked for presence and are not
                            // kept in the binding.
                            if ((ViewBindings.findChildViewById<View>(view, missingId) as ImageView?) != null) {
                                missingId = R.id.tvNoFound
                                if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                                    binding = ConnectionSpecBuilder(
                                        view as ConstraintLayout,
                                        btnClick,
                                        noDataFound,
                                        progress,
                                        statusRv,
                                        swipeRefresh
                                    )
                                    binding.statusRv.apply {
                                        // Turns off the RecyclerView's own saved-state handling,
                                        // so its layout manager state is not saved or restored
                                        // with the view hierarchy.
                                        isSaveEnabled = false
                                    }
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Cancels the view scope before the view goes away, which stops every collector launched
        // in onViewCreated.
        viewLifecycleOwner.lifecycleScope.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHolder.analytics.setScreen("ws_images_fragment")
        AnalyticsHolder.analytics.logEvent("Ws Images Language Left Click")
        // Uses the view scope, so this collector ends with its view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each access value also sets hasLoaded, and swipe-to-refresh is usable only while
            // access is true.
            statusViewModel.hasAccessLiveData.collectLatest { hasAccess ->
                hasLoaded = true
                binding.swipeRefresh.isEnabled = hasAccess
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is hidden as soon as the refresh is requested rather than when data
            // arrives. The statuses collector clears it again on each new list.
            statusViewModel.refreshIfNeeded(false)
            binding.swipeRefresh.isRefreshing = false
        }
        // Must be assigned before the statuses collector is launched. lifecycleScope dispatches on
        // Dispatchers.Main.immediate, so a launch from onViewCreated may start collecting, and
        // call getAdapter(), before this method returns.
        adapter = RecordingAdapter(
            StatusType2.WA_STATUS_IMAGE,
            ::openPreview,
            ::onDeleteClick,
        )
        binding.statusRv.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, 3)
            // Inside apply, adapter names the RecyclerView property, so the qualified call is
            // needed to reach the fragment's adapter.
            adapter = this@WaliImagesFragment.getAdapter()
        }
        // The column count and the fall-down animation, applied each time the page is started.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@WaliImagesFragment)() }
        viewLifecycleOwner.lifecycleScope.launch {
            statusViewModel.hasAccessLiveData.collectLatest { hasAccess ->
                delay(2000)
                if (hasAccess) {
                    statusViewModel.refreshIfNeeded(true)
                } else {
                    // Without access the spinner is hidden and btnClick shown. The statuses
                    // collector hides the button again whenever a list arrives.
                    binding.progress.isGone = true
                    binding.btnClick.isGone = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            statusViewModel.statuses.collectLatest { statuses ->
                binding.swipeRefresh.isRefreshing = false
                binding.progress.isGone = true
                // Only IMAGE entries are kept. A list of two images and one video submits two
                // items, and an empty result shows noDataFound.
                val images = statuses.filter { it.type == StatusType.IMAGE }
                getAdapter().submitList(images)
                binding.noDataFound.isVisible = images.isEmpty()
                binding.btnClick.isVisible = false
            }
        }

        // Runs right after the collectors are launched, with false. The true variant is sent only
        // from the delayed access collector.
        statusViewModel.refreshIfNeeded(false)
        binding.swipeRefresh.isRefreshing = false

        layouts = intArrayOf(
            R.layout.card_layout_one,
            R.layout.card_layout_two,
            R.layout.card_layout_three
        )
        binding.btnClick.setOnClickListener {
            // Resets both indices to the first page.
            selectedDot = 0
            savedIndie = 0
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDots(position: Int, binding: PagerBinding) {

        val magicLayout: LinearLayout = binding.dotsLayout
        magicLayout.removeAllViews()
        // Rebuilt from scratch after removeAllViews, one dot per layout, so repeated calls replace
        // the row instead of adding to it.
        dots = arrayOfNulls(layouts.size)
        dots.indices.forEach {
            dots[it] = ImageView(requireActivity())
        }
        val margin = resources.getDimensionPixelSize(R.dimen.dot_margin2)
        dots.forEach {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // Width
                LinearLayout.LayoutParams.WRAP_CONTENT  // Height
            )
            params.setMargins(margin, 0, margin, 0)
            // Equal weights spread the dots evenly across the row.
            params.weight = 1f
            params.gravity = android.view.Gravity.CENTER
            it?.layoutParams = params
            it?.setImageResource(R.drawable.dot_unselected)
            magicLayout.addView(it)
        }
        val lastIndex = layouts.size - 1

        val button: MaterialButton = binding.button
        // With three layouts lastIndex is 2. Position 2 labels the button done, and positions 0
        // and 1 label it got_it.
        if (position == lastIndex) {
            button.text = getString(R.string.done)
        } else {
            button.text = getString(R.string.got_it)
        }
        // position must lie in 0 until layouts.size; any other value throws
        // ArrayIndexOutOfBoundsException.
        dots[position]?.setImageResource(R.drawable.dot_selected)

        magicLayout.gravity = android.view.Gravity.CENTER
    }

    override fun onStart() {
        super.onStart()
        getAdapter()
        // Forces all rows to rebind each time the page starts, and onResume does the same right
        // after.
        getAdapter().notifyDataSetChanged()

    }

    @JvmName("checkedAdapter")
    fun getAdapter(): RecordingAdapter {
        return adapter
    }

    override fun onResume() {

        super.onResume()
        getAdapter().notifyDataSetChanged()

        Log.d("hello", "onResume: this is the log ")
    }

    /**
     * Both entry points open the preview at the given position with no extra step.
     */
    fun openStatus(position: Int) = openPreview(position)

    /** Opens the tapped status once the click's interstitial is over. */
    fun handleItemClick(position: Int) = openPreview(position)

    fun openPreview(position: Int) {
        // requireActivity throws if the fragment is detached. The preview receives the position,
        // the image status type and a not-from-saved flag.
        val intent = Intent(requireActivity(), PreviewActivity::class.java)
        intent.putExtra("selected_position", position)
        intent.putExtra("status_type", StatusType2.WA_STATUS_IMAGE)
        intent.putExtra("is_from_saved", false)
        requireActivity().startActivity(intent)
    }
}
