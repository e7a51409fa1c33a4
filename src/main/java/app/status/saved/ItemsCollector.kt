package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the status response flow of the view model into
 * [StatusResponseCollector].
 */
class ItemsCollector(
    private val fragment: WaliImagesFragment
) {
    suspend operator fun invoke() {

        // A newer response cancels a render that has not started yet, so older data can never
        // replace newer data.
        fragment.viewModel.value.statusFlowA.collectLatest(
            StatusResponseCollector(fragment)
        )
    }
}
