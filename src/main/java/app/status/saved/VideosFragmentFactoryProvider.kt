/*
 * Returns the host activity's default ViewModelProvider factory, and requireActivity throws when
 * the videos fragment is detached.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

class VideosFragmentFactoryProvider(private val videosFragment: WaliVideosFragment) : () -> Any {

    override fun invoke(): Any {
        return videosFragment.requireActivity().defaultViewModelProviderFactory
    }
}
