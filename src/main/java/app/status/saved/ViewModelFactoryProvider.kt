/*
 * Like ViewModelFactoryFetcher, yields the host activity's default factory and fails through
 * requireActivity when detached.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

class ViewModelFactoryProvider(private val fragment: WaliImagesFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory

}
