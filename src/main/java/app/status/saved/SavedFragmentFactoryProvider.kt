/*
 * Returns the host activity's default ViewModelProvider factory, and requireActivity throws when
 * the saved fragment is not attached.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment

class SavedFragmentFactoryProvider(private val savedFragment: WaliSavedFragment) : () -> Any {

    override fun invoke(): Any {
        return savedFragment.requireActivity().defaultViewModelProviderFactory
    }
}
