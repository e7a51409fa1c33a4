/*
 * Stores a translation record without adding a second row that has the same trimmed text and
 * language codes. An existing row's favourite state comes from whether the favourite DAO holds a
 * matching entry, not from the input record; otherwise the input is inserted as given.
 */
package app.tasks

import android.util.Log
import com.example.voicewali.room.entity.TranslationRecord

class TranslationRecordUpserter(
    private val record: TranslationRecord,
    private val repository: TranslationRepository
) {
    suspend fun upsert(): TranslationRecord {
        record.originalText = record.originalText?.trim()
        record.translatedText = record.translatedText?.trim()
        record.sourceLanguageCode = record.sourceLanguageCode?.trim()
        record.destinationLanguageCode = record.destinationLanguageCode?.trim()

        val record1 = repository.translationRecordDao.getTranslationRecordByFields(
            record.originalText, record.translatedText, record.sourceLanguageCode,
            record.destinationLanguageCode
        )

        val record2 = repository.favouriteTranslationDao.getTranslationRecordByFields(
            record.originalText, record.translatedText, record.sourceLanguageCode,
            record.destinationLanguageCode
        )

        val translationDao = repository.translationRecordDao

        return if (record1 != null) {
            Log.d("Translation___", "Existing record found: $record1")
            record1.isFavorite = record2 != null
            // createdAt is set only on the returned object; the update below writes just the
            // columns passed to it.
            record1.createdAt = record.createdAt

            translationDao.updateTranslationDetails(
                record1.originalText,
                record1.translatedText,
                record1.sourceLanguageCode,
                record1.destinationLanguageCode,
                record1.isFavorite,
                record1.id
            )

            record1
        } else {
            val rowId = translationDao.insert(record)

            // A row id of -1 is taken as the insert not happening, and the row stored under the
            // input's id is returned if found, else the input itself.
            if (rowId == -1L) {
                val existsRecord = repository.translationRecordDao.getTranslationRecord(record.id)
                Log.d("Translation___", "Existing record found: $existsRecord")
                existsRecord ?: record
            } else {
                Log.d("Translation___", "New record inserted: $record")
                record
            }
        }
    }
}
