/*
 * Toggles a translation in the favourites table. It looks the translation up by its text and both
 * language codes, and deletes the stored row if one is found. Otherwise it inserts a copy built
 * from the record. It then reports the new state on the main thread, with true meaning the
 * translation was added.
 */
package app.tasks

import android.util.Log
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleFavouriteAction(private val callback: (Boolean) -> Unit, private val repository: TranslationRepository, private val record: TranslationRecord) {
    suspend operator fun invoke() {
        val favouriteTranslation = FavouriteTranslations(
            record.id, record.originalText, record.translatedText,
            record.sourceLanguageCode, record.destinationLanguageCode
        )
        Log.d("mChecking", "favouriteTranslation: $favouriteTranslation")
        Log.d("mChecking", "translationHistory: $record")
        // The lookup ignores record.id, so a stored favourite with the same texts and codes
        // matches even if its id differs.
        val translationRecordByFields = repository.favouriteTranslationDao.getTranslationRecordByFields(
            record.originalText, record.translatedText,
            record.sourceLanguageCode, record.destinationLanguageCode
        )
        Log.d("mChecking", "updateFavouriteTable: $translationRecordByFields")
        if (translationRecordByFields != null) {
            repository.favouriteTranslationDao.deleteSingle(translationRecordByFields)
            withContext(Dispatchers.Main) { callback(false) }
        } else {
            repository.favouriteTranslationDao.insert(favouriteTranslation)
            withContext(Dispatchers.Main) { callback(true) }
        }
    }
}
