/*
 * Returns activity-level view model inputs chosen by kind: kinds 0 and 2 give the activity's
 * store, 1 and any other value its default creation extras.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

class ViewModelStoreProvider(private val fragment: WaliImagesFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }

}
