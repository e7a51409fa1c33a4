/*
 * Flips the favourite flag of the view model's shown record when it matches the given favourite.
 * It then runs FavouriteRemovalTask for that favourite on the IO dispatcher.
 */
package app.translation

import app.tasks.FavouriteRemovalTask
import com.example.voicewali.room.entity.FavouriteTranslations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleFavouriteAction(
    private val viewModel: TranslationViewModel,
    private val favourite: FavouriteTranslations
) {

    suspend fun run() {
        // A match needs equal original text, translated text and both language codes. With no
        // shown record, or any field different, only the task runs.
        if (viewModel.currentRecord.value != null &&
            viewModel.currentRecord.value?.originalText.equals(favourite.originalText) &&
            viewModel.currentRecord.value?.translatedText.equals(favourite.translatedText) &&
            viewModel.currentRecord.value?.sourceLanguageCode.equals(favourite.sourceLanguageCode) &&
            viewModel.currentRecord.value?.destinationLanguageCode.equals(favourite.destinationLanguageCode)) {
            val newFavoriteState = !viewModel.currentRecord.value?.isFavorite!!
            viewModel.currentRecord.value = viewModel.currentRecord.value?.copy(isFavorite = newFavoriteState)
        }

        withContext(Dispatchers.IO) {
            FavouriteRemovalTask(viewModel.repository, favourite).run()
        }
    }
}
