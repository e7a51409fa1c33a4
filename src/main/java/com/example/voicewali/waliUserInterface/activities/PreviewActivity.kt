/*
 * Reads the status type and the tapped index from the intent, takes the matching list from the
 * shared StatusViewModel's current flow value, and hands it to a ViewPager2. Each page is a
 * MideaPlayerFragment built from one file's uri and type ordinal. The list is read once in
 * onCreate, so later flow updates do not reach the pager. The native ad LiveData is observed for
 * as long as the activity lives.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.view.ActivityPreviewBinding
import app.ads2.ActionHandler
import app.ads2.AdsManager
import app.common.StatusType
import app.inject.ObserverDelegate
import app.inject.PreviewActivityBase
import app.inject.PreviewScreenInit
import app.translation.StatusViewModel
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.MideaPlayerFragment
import status.StatusType2

/**
 * Status preview: pages through the list that was tapped (images, videos or saved statuses),
 * starting at the tapped one; each page shows a photo or plays a video, and the toolbar says which.
 */
class PreviewActivity : PreviewActivityBase() {

    companion object {
        @JvmField
        var defaultFlag: Int = 0
    }

    val binding: ActivityPreviewBinding by lazy { PreviewScreenInit(this, 0).invoke() as ActivityPreviewBinding }

    val viewModel: StatusViewModel by viewModels()

    var statusType: StatusType2 = StatusType2.WA_STATUS_IMAGE
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // A missing extra, or one that is not a StatusType2, falls back to the image list.
        statusType = intent.getSerializableExtra("status_type") as? StatusType2 ?: StatusType2.WA_STATUS_IMAGE
        val position = intent.getIntExtra("selected_position", 0)

        val files = statusFiles()
        binding.viewpager.adapter = PreviewPagerAdapter(files)
        // An out-of-range position leaves the pager on page 0, for example 5 on a three-file list
        // or any index on an empty list. Passing false skips the scroll animation.
        if (position in files.indices) binding.viewpager.setCurrentItem(position, false)

        AdsManager.statusPreviewNativeAd.observe(this, ObserverDelegate(2, ActionHandler(this, 14)))
    }

    /** The tapped list: image statuses, video statuses, or the saved ones. */
    private fun statusFiles(): List<StatusFile> {
        // The when has no else branch, so it must cover every StatusType2 value; a new value will
        // not compile until it is mapped here.
        val response = when (statusType) {
            StatusType2.WA_STATUS_IMAGE -> viewModel.statusFlowA.value
            StatusType2.WA_STATUS_VIDEO -> viewModel.statusFlowB.value
            StatusType2.WA_STATUS_SAVED -> viewModel.statusFlowD.value
        }
        // Only the response's saved list is paged; a null list gives an empty pager.
        return response.saved.orEmpty()
    }

    /**
     * Pages are created lazily by position, and each position indexes the fixed list passed in.
     */
    private inner class PreviewPagerAdapter(private val files: List<StatusFile>) : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = files.size

        override fun createFragment(position: Int): Fragment {
            val file = files[position]
            val args = Bundle()
            args.putParcelable("uri", file.documentFile.uri)
            // A file with no type is shown as a video. The fragment receives the enum ordinal, so
            // reordering StatusType changes the number each page gets.
            args.putInt("type", (file.type ?: StatusType.VIDEO).ordinal)
            return MideaPlayerFragment().apply { arguments = args }
        }
    }
}
