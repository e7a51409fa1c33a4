/*
 * Returns the host activity's default view model factory; requireActivity throws when the fragment
 * is detached.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

class ViewModelFactoryFetcher(private val fragment: WaliImagesFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory

}
