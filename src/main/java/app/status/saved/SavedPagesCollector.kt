/*
 * Collects statusFlowD into a LoadStatusList for the saved fragment, and collectLatest cancels
 * handling of an older value once a newer one arrives.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import kotlinx.coroutines.flow.collectLatest

class SavedPagesCollector(private val savedFragment: WaliSavedFragment) {

    suspend fun collect() =
        savedFragment.viewModel.value.statusFlowD.collectLatest(LoadStatusList(savedFragment))
}
