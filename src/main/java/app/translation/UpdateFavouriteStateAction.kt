/*
 * Stores a copy of the record with its favourite flag flipped, through FavouriteToggler on IO. The
 * toggle's result then becomes the view model's shown record.
 */
package app.translation

import android.util.Log
import app.tasks.FavouriteToggler
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFavouriteStateAction(
    private val record: TranslationRecord,
    private val viewModel: TranslationViewModel,
    private val onResult: (String) -> Unit
) {

    suspend fun run() {
        try {
            Log.d("Translation___", "Updating favorite: $record")
            val updatedMessage = record.copy(isFavorite = !record.isFavorite)
            val result = withContext(Dispatchers.IO) {
                FavouriteToggler(
                    updatedMessage,
                    viewModel.repository,
                    onResult

                ).toggle()

            }
            // Reached only when the toggle returns. If it throws, the shown record stays as it was
            // and the error is only logged.
            viewModel.currentRecord.value = result
            Log.d("Translation___", "Favorite updated successfully")
        } catch (e: Exception) {
            Log.e("Translation___", "Error updating favorite: ${e.message}")
        }
    }
}
