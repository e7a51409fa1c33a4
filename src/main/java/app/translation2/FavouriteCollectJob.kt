package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.FavouriteFragment
import app.concurrent.ActivityFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects favourites with upstream work on IO and passes them to the shared activity collector.
 */
class FavouriteCollectJob(
    private val fragment: FavouriteFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.favourites
            .flowOn(Dispatchers.IO)

        // Variant 6 of the shared collector handles favourite lists.
        flow.collect(ActivityFlowCollector(fragment, 6))
    }
}
