/*
 * Runs the favourite action for a translation record, then brings the translation table's row in
 * line with it. The record is trimmed in place first, so the lookup by its four fields matches how
 * TranslationRecordUpserter stores them.
 */
package app.tasks

import android.util.Log
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavouriteToggler(
    private val record: TranslationRecord,
    private val repository: TranslationRepository,
    private val onResult: (String) -> Unit
) {
    suspend fun toggle(): TranslationRecord {
        record.originalText = record.originalText?.trim()
        record.translatedText = record.translatedText?.trim()
        record.sourceLanguageCode = record.sourceLanguageCode?.trim()
        record.destinationLanguageCode = record.destinationLanguageCode?.trim()

        withContext(Dispatchers.IO) {
            IoDispatchTask(onResult, repository, record).dispatch()
        }

        val record1 = repository.translationRecordDao.getTranslationRecordByFields(
            record.originalText,
            record.translatedText,
            record.sourceLanguageCode,
            record.destinationLanguageCode
        )

        Log.d("Translation___", "Updating Send record: $record")

        // With no matching row, a copy with the flag inverted is upserted and the upserter's
        // result is returned; e.g. isFavorite false stores and returns a favourite copy.
        return if (record1 == null) {
            val newRecord = record.copy(isFavorite = !record.isFavorite)
            withContext(Dispatchers.IO) {
                TranslationRecordUpserter(newRecord, repository).upsert()
            }
        } else {
            Log.d("Translation___", "Existing record found: $record1")
            record1.isFavorite = record.isFavorite
            Log.d("Translation___", "New Existing record found: $record1")
            // Only the found row's favourite column changes, and the caller's trimmed record, not
            // that row, is returned.
            repository.translationRecordDao.updateFavorite(record1.isFavorite, record1.id)
            record
        }
    }
}
