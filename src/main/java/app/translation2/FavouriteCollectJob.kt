package app.translation2

import adapters.ListItem

import com.example.voicewali.waliUserInterface.fragments.translations.FavouriteFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects favourites with upstream work on IO and shows them in the list.
 */
class FavouriteCollectJob(
    private val fragment: FavouriteFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.favourites
            .flowOn(Dispatchers.IO)

        // Each emitted list replaces the rows shown.
        flow.collect { favourites ->
            fragment.adapter.items = ArrayList(favourites.map { ListItem(it, 0) })
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
