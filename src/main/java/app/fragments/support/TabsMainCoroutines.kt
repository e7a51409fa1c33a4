/*
 * Puts a list of page fragments into a ViewPager2 through TabFragmentAdapter and labels each tab
 * from a fixed title array with TabLayoutMediator, once for the recorder screen and once for the
 * status saver. The adapter is set before attach because TabLayoutMediator throws when it attaches
 * to a pager with no adapter. Titles are taken by tab position, so each page list must be no
 * longer than its title array.
 */
package app.fragments.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import adapters.TabFragmentAdapter
import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment
import com.example.voicewali.waliUserInterface.fragments.VoiceRecoderFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Two titles, so a third recorder page would throw ArrayIndexOutOfBoundsException when its tab is
 * labelled.
 */
private val voiceRecoderTabTitles = arrayOf("Record", "Recordings")
private val statusSaverTabTitles = arrayOf("Images", "Videos", "Saved")

/** Puts the recorder's pages into its pager and names the tabs after them. */
internal fun voiceRecoderTabsMainCoroutine(fragment: VoiceRecoderFragment, list: ArrayList<Fragment>) {
    // With no binding the call returns and the pager is left untouched.
    val binding = fragment.binding ?: return
    binding.viewPagerVoiceRecode.adapter =
        TabFragmentAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, list)
    TabLayoutMediator(binding.tabLayout, binding.viewPagerVoiceRecode) { tab, position ->
        tab.text = voiceRecoderTabTitles[position]
    }.attach()
}

/** Puts the status saver's pages into its pager and names the tabs after them. */
internal fun statusSaverTabsMainCoroutine(fragment: StatusSaverFragment, list: ArrayList<Fragment>, activity: FragmentActivity) {
    val binding = fragment.binding
    // With three pages the limit is 3, so every page stays alive and switching tabs does not
    // recreate any of them.
    binding.viewPagerStatsuSaver.offscreenPageLimit = list.size
    binding.viewPagerStatsuSaver.adapter =
        TabFragmentAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, list)
    TabLayoutMediator(binding.tabLayout, binding.viewPagerStatsuSaver) { tab, position ->
        tab.text = statusSaverTabTitles[position]
    }.attach()
}
