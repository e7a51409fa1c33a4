/*
 * Shows status videos in a list and opens a preview screen for the tapped item. Creating the view
 * logs analytics, inflates and binds the layout, and turns off the list's own state saving. Once
 * the view exists, a coroutine on the view's lifecycle scope attaches an adapter whose click
 * callback is openPreview, and the fragment is handed to a setup helper. onStart refreshes that
 * adapter, so it must be assigned by then. Separately, updatePageIndicator redraws the dot row and
 * button label of a pager held in another binding, and relies on layouts being assigned first.
 */
package com.example.voicewali.waliUserInterface.fragments.waFragments

import app.analytics.AnalyticsHolder
import status.StatusType2
import databinding.WaliVideosBinding
import app.views.PreviewBinding
import app.ids.DimenResources
import app.ids.DrawableRes
import app.ids.LayoutIds
import app.ids.StringIds
import app.translation.RecordedFilesViewModel
import app.translation.StatusViewModel
import adapters.RecordingAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.status.saved.VideosFragmentActions
import app.util2.runIfActivityAlive
import com.example.voicewali.waliUserInterface.activities.PreviewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WaliVideosFragment : Fragment() {
    /**
     * Its size sets how many dots updatePageIndicator draws and which index counts as the last
     * page, so it must be assigned before that call.
     */
    lateinit var layouts: IntArray
    /**
     * Rebuilt from scratch on every updatePageIndicator call. Every element is a real ImageView
     * even though the type allows null.
     */
    lateinit var dots: Array<ImageView?>
    @JvmField
    var currentPage = 0
    var hasLoaded = false
    lateinit var binding: WaliVideosBinding
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance.
     */
    val viewModel: StatusViewModel by activityViewModels()
    /**
     * The owner lambda scopes this to the activity as well, so it resolves to the same instance
     * other activity-scoped requests get.
     */
    private val fileViewModel: RecordedFilesViewModel by viewModels({ requireActivity() })
    /**
     * Assigned only by the view setup, so reading it earlier throws an
     * uninitialized property error.
     */
    lateinit var adapter: RecordingAdapter
    var pageCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read but their values are not kept.
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsHolder.logScreen("ws_video_fragment")
        AnalyticsHolder.logEvent("Ws Video Language Left Click")
        val view = layoutInflater.inflate(LayoutIds.fragment_wali_videos, container, false)

        binding= WaliVideosBinding.bind(view)

        // With saving off, the list does not save or restore its own view state, such as scroll
        // position, when the view is recreated.
        binding.statusVideoRecyclerView.isSaveEnabled=false

        return binding.root
    }



    /** Opens the tapped status once the click's interstitial is over. */
    fun handleItemClick(position: Int) = openPreview(position)

    fun openPreview(position: Int) {
        activity?.let {
            val intent = Intent(it, PreviewActivity::class.java)
            // The preview screen receives the adapter position, the video status type, and a flag
            // saying the item did not come from the saved list.
            intent.putExtra("selected_position", position)
            intent.putExtra("status_type", StatusType2.WA_STATUS_VIDEO)
            intent.putExtra("is_from_saved", false)
            it.startActivity(intent)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Passing openPreview as the callback means a tap hands the item's position straight
            // to openPreview.
            adapter = RecordingAdapter(::openPreview)
            binding.statusVideoRecyclerView.adapter = adapter
        }
        // The setup helper then gives the page its full adapter, collectors and first fetch.
        runIfActivityAlive(VideosFragmentActions(this, 0))

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any coroutine still running in the view's lifecycle scope, such as the adapter
        // setup above.
        viewLifecycleOwner.lifecycleScope.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Throws if the adapter has not yet been assigned.
        adapter.notifyDataSetChanged()
    }



    /**
     * position must lie between 0 and layouts.size minus 1, or dots[position] throws. For example,
     * with 3 layouts and position 2, the button reads done and the third dot is shown as selected.
     */
    fun updatePageIndicator(position: Int,pagerHolder: PreviewBinding) {
        // Clearing first stops repeated calls from piling up duplicate dots.
        pagerHolder.dotsLayout.removeAllViews()
        dots = Array<ImageView?>(layouts.size) { ImageView(requireContext()) }
        val dotSize = resources.getDimensionPixelSize(DimenResources.dot_margin2)
        for (dot in dots) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(dotSize, 0, dotSize, 0)
            params.weight = 1f
            params.gravity = Gravity.CENTER
            dot?.layoutParams = params

            dot?.setImageResource(DrawableRes.dot_unselected)
            pagerHolder.dotsLayout.addView(dot)
        }

        var lastPage = layouts.size - 1
        if (position == lastPage) {
            pagerHolder.nextButton.text = getString(StringIds.done)
        } else {
            pagerHolder.nextButton.text = getString(StringIds.got_it)
        }

        dots[position]?.setImageResource(DrawableRes.dot_selected)
        pagerHolder.dotsLayout.gravity = Gravity.CENTER
    }
}
