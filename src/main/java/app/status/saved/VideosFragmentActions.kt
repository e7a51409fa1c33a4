/*
 * Runs one of three actions for the videos fragment, chosen by kind. Kind 0 takes the host
 * activity and sets up the adapter, refresh, flows and grid. Kind 1 takes a StatusFile and saves
 * it unless it is already downloaded. Any other kind takes a clicked View and builds the preview
 * pager only once. Kind 0 must run first: it builds the adapter with a kind 1 instance, hooks the
 * action button to a kind 2 instance and fills the layouts array that kind 2 reads. Each branch
 * casts its input, so the wrong type throws ClassCastException.
 */
package app.status.saved

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adapters.RecordingAdapter
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.fragments.support.ViewActionHandler
import status.StatusType2
import app.ads.AdManager
import adapters.OnboardingPagerAdapter
import app.views.PreviewBinding
import com.example.voicewali.R
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment
import com.google.android.material.card.MaterialCardView
import java.io.File
import kotlinx.coroutines.launch

class VideosFragmentActions(
    private val videosFragment: WaliVideosFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            // Sets up the list screen once the activity is available
            0 -> {
                val activity = input as FragmentActivity
                InterstitialAdHelper.loadInterstitial(activity, AdsManager.statusClickInterstitialAd, "status_click")
                // The third argument is a kind 1 instance of this class, which casts whatever it
                // receives to StatusFile.
                videosFragment.adapter = RecordingAdapter(
                    StatusType2.WA_STATUS_VIDEO,
                    StatusClickHandler(videosFragment, activity, 1),
                    VideosFragmentActions(videosFragment, 1),
                )
                // Both collectors run in the view lifecycle scope, so they are cancelled when the
                // fragment's view is destroyed.
                videosFragment.viewLifecycleOwner.lifecycleScope.launch { VideosStatusCollector(videosFragment).collect() }
                videosFragment.viewLifecycleOwner.lifecycleScope.launch { VideosLifecycleCollector(videosFragment).collect() }
                // refreshIfNeeded is not awaited, and the spinner is cleared at once, both here
                // and on each swipe.
                videosFragment.viewModel.refreshIfNeeded(true)
                videosFragment.binding.swipeRefresh.isRefreshing = false
                videosFragment.binding.swipeRefresh.setOnRefreshListener {
                    videosFragment.viewModel.refreshIfNeeded(true)
                    videosFragment.binding.swipeRefresh.isRefreshing = false
                }
                videosFragment.binding.recyclerView.adapter = videosFragment.adapter
                // The grid starts at three columns, and VideosLayoutAnimator later swaps in a
                // layout manager with the count emitted by statusFlowC.
                videosFragment.binding.recyclerView.layoutManager = GridLayoutManager(videosFragment.activity, 3)
                videosFragment.layouts = intArrayOf(
                    R.layout.card_layout_one,
                    R.layout.card_layout_two,
                    R.layout.card_layout_three,
                )
                val actionClick = VideosFragmentActions(videosFragment, 2)
                videosFragment.binding.actionButton.setOnClickListener { actionClick(it) }
                return
            }

            // Saves the status unless a file with the same name is already in the download folder
            1 -> {
                val statusFile = input as StatusFile
                // Takes the last path segment of the encoded URI. For example,
                // ...%2FStatuses%2Fmy%20clip.mp4 becomes my clip.mp4, while any other percent
                // escapes stay as they are.
                val statusImageName = statusFile.documentFile.uri.toString()
                    .replace("%2F", "/")
                    .substringAfterLast("/")
                    .replace("%20", " ")
                // listFiles returns null when the folder is missing or unreadable, which makes the
                // check below false and lets the save go ahead.
                val filePath = File("/storage/emulated/0/Download/Voice WA Statuses/").listFiles()
                val imageFile = File(
                    "/storage/emulated/0/Download/Voice WA Statuses/".plus(statusImageName)
                )

                // File equality compares paths, and File drops the trailing slash of the folder
                // string, so this matches a listed file whose name equals statusImageName.
                if (filePath?.any { statusFileA -> statusFileA == imageFile } == true) {
                    Toast.makeText(
                        videosFragment.requireContext(),
                        videosFragment.getString(R.string.already_saved),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    videosFragment.requireContext().saveStatus(statusFile.documentFile.uri)
                    // Rebinds every row once the save call returns.
                    videosFragment.adapter.notifyDataSetChanged()
                }
                return
            }

            // Shows the preview pages once
            else -> {
                val view = input as View
                // The flag is set before the setup below, so every later click skips this block.
                if (!videosFragment.hasLoaded) {
                    videosFragment.hasLoaded = true
                    val previewBinding = PreviewBinding.inflate(videosFragment.layoutInflater)
                    // With state saving off, the pager does not restore an old page over the
                    // explicit reset to page 0 below.
                    previewBinding.pager.isSaveEnabled = false
                    previewBinding.pager.adapter = OnboardingPagerAdapter(
                        videosFragment.layouts,
                        true,
                        { }
                    )
                    // The indicator, the pager position and currentPage are all set to 0, so the
                    // three agree on the first page.
                    videosFragment.updatePageIndicator(0, previewBinding)
                    previewBinding.pager.currentItem = 0
                    videosFragment.currentPage = 0
                    val nextClick = ViewActionHandler(15, previewBinding, videosFragment)
                    previewBinding.nextButton.setOnClickListener { nextClick(it) }
                    previewBinding.pager.addOnPageChangeListener(PageChangeListener(videosFragment, previewBinding, 1))
                    AdManager.currentActivity = videosFragment.requireActivity()
                    // An existing AdManager instance is reused, and one is created only when none
                    // exists yet.
                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(20)
                    }
                    val adManager = AdManager.instance
                    // The dialog is shown only when attaching the card returns a non-null result.
                    if (adManager?.let { AdManager.attachBanner(it, previewBinding.card as MaterialCardView, false) } != null) {
                        AdManager.show()
                    }
                }
                return
            }
        }
    }
}
