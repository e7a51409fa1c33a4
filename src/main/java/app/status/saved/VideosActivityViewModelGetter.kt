/*
 * Returns a value from the videos fragment's host activity for building an activity-scoped view
 * model: its ViewModelStore when kind is 0 or 2, and its default creation extras for any other
 * kind.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

class VideosActivityViewModelGetter(
    private val videosFragment: WaliVideosFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> videosFragment.requireActivity().viewModelStore
            1 -> videosFragment.requireActivity().defaultViewModelCreationExtras
            2 -> videosFragment.requireActivity().viewModelStore
            else -> videosFragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
