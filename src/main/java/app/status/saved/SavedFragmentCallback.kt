/*
 * Runs the saved-status screen from one callable whose branch depends on kind. Setup builds the
 * grid adapter with a click handler and a kind-1 instance of this class as its third argument.
 * Each delete request therefore inflates a dialog whose cancel button calls a kind-2 instance.
 * Setup also starts two view-lifecycle coroutines, one rebuilding the grid on span-count emissions
 * and one collecting saved pages, and then requests a fetch. The fragment's binding and view model
 * must exist before kind 0 runs.
 */
package app.status.saved

import app.ids.AttrResources
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.fragments.support.ViewActionHandler
import app.inject.ActivityResultCallback2
import adapters.RecordingAdapter
import app.common.StatusType
import status.StatusType2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.example.voicewali.R
import com.example.voicewali.databinding.DeleteDialogBinding
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

// kind 0: sets up the saved list for an activity, 1: shows the delete dialog for a file, else: cancel click in that dialog
class SavedFragmentCallback(val fragment: WaliSavedFragment, val kind:Int) : Function1<Any?, Any?> {
    /**
     * p1 is the activity for kind 0 and a StatusFile for kind 1, and other kinds ignore it. Any
     * other type throws ClassCastException. Every branch returns Unit.
     */
    override operator fun invoke(p1: Any?):Any? = when (kind) {
        0 -> {
            val activity = p1 as FragmentActivity
            // Turning off saved state stops the RecyclerView from restoring its own state, such as
            // scroll position, when the view is recreated.
            fragment.binding.recyclerView.isSaveEnabled = false
            // Preloads the same interstitial that StatusClickHandler shows on every n-th click. It
            // runs in the fragment's scope, not the view's.
            fragment.lifecycleScope.launch {
                InterstitialAdHelper.loadInterstitial(activity, AdsManager.statusClickInterstitialAd, "status_click")
            }
            (fragment.binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(ActivityResultCallback2(fragment, 8))
            val type = StatusType2.WA_STATUS_SAVED
            // Kind 0 makes the handler cast the fragment to WaliSavedFragment and count clicks in
            // savedCount.
            val clickHandler = StatusClickHandler(fragment, activity,0)
            val deleteCallback = SavedFragmentCallback(fragment, 1)
            fragment.adapter = RecordingAdapter(type, clickHandler, deleteCallback)
            fragment.binding.recyclerView.adapter = fragment.adapter
            // The grid starts at 3 columns and is replaced whenever statusFlowC emits a span
            // count.
            val gridLayoutManager = GridLayoutManager(fragment.activity, 3)
            fragment.binding.recyclerView.layoutManager = gridLayoutManager
            // span count changes rebuild the layout manager and replay the animation
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.value.statusFlowC.collectLatest { spanCount ->
                    withContext(Dispatchers.Main.immediate) {
                        val context = fragment.requireContext()
                        val gridLayoutManager = GridLayoutManager(context, spanCount)
                        fragment.binding.recyclerView.layoutManager = gridLayoutManager
                        val controller = AnimationUtils.loadLayoutAnimation(
                            context,
                            AttrResources.layout_animation_fall_down
                        )
                        fragment.binding.recyclerView.layoutAnimation = controller
                        // Rebinding every item lets the fall-down animation play on the whole
                        // grid. scheduleLayoutAnimation must follow so the animation runs on the
                        // next layout pass.
                        fragment.adapter.notifyDataSetChanged()
                        fragment.binding.recyclerView.scheduleLayoutAnimation()
                    }
                }
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                SavedPagesCollector(fragment).collect()
            }

            // The refresh indicator is cleared right after this call, not when the results arrive.
            fragment.viewModel.value.fetchStatus(false)
            (fragment.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            Unit
        }
        1 -> {
            val file = p1 as StatusFile
            // Each delete request inflates a fresh binding, so no views are shared between
            // dialogs.
            val deleteBinding = DeleteDialogBinding.inflate(fragment.getLayoutInflater())

            // The cancel listener passes the clicked View as p1, and the else branch ignores it.
            val cancelClick = SavedFragmentCallback(fragment, 2)
            deleteBinding.ivCancel.setOnClickListener { cancelClick(it) }

            //for video play icon
            if (file.type == StatusType.IMAGE) {
                deleteBinding.playImageView.visibility = View.GONE
            } else {
                deleteBinding.playImageView.visibility = View.VISIBLE
            }

            // Glide loads the preview from the file's document URI using the image view's context.
            Glide.with(deleteBinding.imgImage.context)
                .load(file.documentFile.uri)
                .into(deleteBinding.imgImage)

            // The confirm button hands the file to ViewActionHandler.
            val confirmClick = ViewActionHandler(14, fragment, file)
            deleteBinding.btnAllowPermission.setOnClickListener { confirmClick(it) }

            //for ads
            AdManager.currentActivity = fragment.requireActivity()
            // AdManager.instance is created lazily here and in the cancel branch, so whichever
            // branch runs first creates the shared instance.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(20)
            }
            val adManager = AdManager.instance
            // adToBind stays null when there is no instance or attachBanner returns null, and then
            // show is skipped.
            val adToBind = adManager?.let { AdManager.attachBanner(it, deleteBinding.root, false) }
            // The dialog is shown only once the dialog root has been attached to it.
            if (adToBind != null) {
                AdManager.show()
            }
            Unit
        }
        else -> {
            // AdManager here is the companion holder itself, so the assignments below change the
            // same shared state as branch 1.
            val adManager = AdManager
            adManager.currentActivity = fragment.requireActivity()

            if (adManager.instance == null) {
                adManager.instance = AdManager(20)
            }
            val instance = adManager.instance

            // initialize runs only when an instance exists.
            if (instance != null) {
                AdManager.initialize()
            }
            Unit
        }
    }
}
