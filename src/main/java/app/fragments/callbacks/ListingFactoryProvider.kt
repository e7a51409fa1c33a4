/*
 * Returns the hosting activity's default ViewModel factory, as Any, whenever invoked;
 * requireActivity throws if detached.
 */
package app.fragments.callbacks

import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment

 class ListingFactoryProvider (private val fragment : ListingFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
