/*
 * Supplies activity-scoped ViewModel pieces: kind 0 yields the activity's ViewModelStore, any
 * other kind its default creation extras.
 */
package app.fragments.callbacks

import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment

class ListingStoreProvider(private val fragment : ListingFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
