package app.status.saved

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

/**
 * Runs [UiStateCollector] each time the fragment reaches the STARTED state.
 */
class LifecycleCollector(
    private val fragment: WaliImagesFragment
) {
    suspend operator fun invoke() {

        // Collection is cancelled at STOPPED and started again at each STARTED, so the grid is
        // re-applied every time the fragment becomes visible.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UiStateCollector(fragment).invoke()
        }
    }
}
