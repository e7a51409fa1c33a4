/*
 * Returns activity-scoped ViewModel pieces for RecodeFragment: kind 0 gives the activity's
 * ViewModelStore, any other kind its default creation extras.
 */
package app.fragments.callbacks

import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment

 class RecodeStoreProvider (private val fragment: RecodeFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {

        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
