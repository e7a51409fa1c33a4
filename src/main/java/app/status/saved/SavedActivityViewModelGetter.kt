/*
 * Returns a value from the saved fragment's host activity for building an activity-scoped view
 * model: its ViewModelStore when kind is 0 or 2, and its default creation extras for any other
 * kind.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment

class SavedActivityViewModelGetter(
    private val savedFragment: WaliSavedFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> savedFragment.requireActivity().viewModelStore
            1 -> savedFragment.requireActivity().defaultViewModelCreationExtras
            2 -> savedFragment.requireActivity().viewModelStore
            else -> savedFragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
