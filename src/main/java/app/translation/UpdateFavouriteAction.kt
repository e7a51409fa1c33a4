/*
 * Flips the favourite flag of a given translation record and stores the flipped copy through
 * FavouriteToggler on IO. If the view model's shown record has the same original text, translation
 * and both language codes, its flag is flipped too. That flip happens before the store runs, so
 * the shown record changes even if storing fails. Any exception is logged and not passed on.
 */
package app.translation

import android.util.Log
import app.tasks.FavouriteToggler
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFavouriteAction(
    private val record: TranslationRecord,
    private val viewModel: TranslationViewModel,
    private val onResult: (String) -> Unit
) {

    suspend fun run() {
        try {
            Log.d("Translation111111111___", "Updating favorite: $record")
            Log.d("Translation111111111___", " favorite: ${viewModel.currentRecord.value}")

            if (viewModel.currentRecord.value != null &&
                viewModel.currentRecord.value?.originalText.equals(record.originalText) &&
                viewModel.currentRecord.value?.translatedText.equals(record.translatedText)  &&
                viewModel.currentRecord.value?.sourceLanguageCode.equals(record.sourceLanguageCode)  &&
                viewModel.currentRecord.value?.destinationLanguageCode.equals(record.destinationLanguageCode)
                ) {
                val newFavoriteState = !viewModel.currentRecord.value?.isFavorite!!
                viewModel.currentRecord.value = viewModel.currentRecord.value?.copy(isFavorite = newFavoriteState)
                Log.d("Translation111111111___", "Updating favorite: ${viewModel.currentRecord.value}")

            }

            // The copy flips the argument's flag, not the shown record's: a record with isFavorite
            // false is stored with true.
            val updatedMessage = record.copy(isFavorite = !record.isFavorite)
            withContext(Dispatchers.IO) {
                FavouriteToggler(
                    updatedMessage,
                    viewModel.repository,
                    onResult
                ).toggle()

            }
        } catch (e: Exception) {
            Log.e("Translation___", "Error updating favorite: ${e.message}")
        }
    }
}
