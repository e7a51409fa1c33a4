/*
 * Returns the host activity's default ViewModelProvider factory, and requireActivity throws when
 * the saved fragment is detached.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment

class SavedViewModelFactoryGetter(private val savedFragment: WaliSavedFragment) : () -> Any {

    override fun invoke(): Any {
        return savedFragment.requireActivity().defaultViewModelProviderFactory
    }
}
