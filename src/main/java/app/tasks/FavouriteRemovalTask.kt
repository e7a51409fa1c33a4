/*
 * Deletes the given favourite row, then looks up the translation record that matches its original
 * text, translated text and both language codes. If one is found, it clears that record's
 * favourite flag, so the two tables stay in step.
 */
package app.tasks

import android.util.Log
import com.example.voicewali.room.entity.FavouriteTranslations

class FavouriteRemovalTask(
    private val repository: TranslationRepository,
    private val favouriteTranslation: FavouriteTranslations
) {

    suspend fun run() {
        repository.favouriteTranslationDao.deleteNoteById(favouriteTranslation.id)
        val translation = repository.translationRecordDao.getTranslationRecordByFields(
            favouriteTranslation.originalText,
            favouriteTranslation.translatedText,
            favouriteTranslation.sourceLanguageCode,
            favouriteTranslation.destinationLanguageCode
        )

        Log.d("Translation___", "Updating Send record: $favouriteTranslation")
        if (translation != null) {
            Log.d("Translation___", "Existing record found: $translation")
            translation.isFavorite = false
            translation.createdAt = favouriteTranslation.createdAt
            Log.d("Translation___", "New Existing record found: $translation")
            // Only isFavorite and the record id are written to the database; the createdAt set on
            // the object above is not passed in this call.
            repository.translationRecordDao.updateFavorite(translation.isFavorite, translation.id)
        }
    }
}
