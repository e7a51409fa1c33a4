package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the column count flow of the view model into
 * [ColumnCountCollector].
 */
class UiStateCollector(
    private val fragment: WaliImagesFragment
) {
    suspend operator fun invoke() {

        // collectLatest cancels the work for a pending count as soon as a newer one arrives, so
        // only the latest column count is applied.
        fragment.viewModel.value.statusFlowC.collectLatest(
            ColumnCountCollector(fragment)
        )
    }
}
