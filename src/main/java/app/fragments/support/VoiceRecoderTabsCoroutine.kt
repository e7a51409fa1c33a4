/*
 * Collects the recording and listing fragments, in that order, and passes them to the main-thread
 * routine that sets up the recorder screen's tabs.
 */
package app.fragments.support

import androidx.fragment.app.Fragment
import com.example.voicewali.waliUserInterface.fragments.VoiceRecoderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun voiceRecoderTabsCoroutine(
    fragment: VoiceRecoderFragment,
) {
    val list = ArrayList<Fragment>()
    list.add(fragment.recodeFragment)
    list.add(fragment.listingFragment)
    // The tabs are attached on the main thread
    withContext(Dispatchers.Main) {
        voiceRecoderTabsMainCoroutine(fragment, list)
    }
}
