/*
 * Room data access for the favourite_translations table. Suspend functions insert, edit and delete
 * rows. Lists come back as Flows that Room re-emits whenever the table changes, while the field
 * lookup returns a plain result. Rows are found by id, by a case-insensitive match on all four
 * text fields, or listed newest first by createdAt.
 */
package com.example.voicewali.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.example.voicewali.room.entity.FavouriteTranslations
import kotlinx.coroutines.flow.Flow

@Keep
@Dao
interface FavouriteTranslationDao {
    @Insert
    suspend fun insert(translation: FavouriteTranslations)

    @Query("SELECT * FROM favourite_translations WHERE id = :id")
    fun getTranslationRecord(id: Int): Flow<FavouriteTranslations>

    /**
     * LOWER folds only ASCII letters in SQLite, and a null argument makes its comparison NULL, so
     * that row never matches. Being neither suspend nor Flow, the query runs synchronously on the
     * calling thread.
     */
    @Query("SELECT * FROM favourite_translations WHERE LOWER(originalText) = LOWER(:originalText) AND LOWER(translatedText) = LOWER(:translatedText) AND LOWER(sourceLanguageCode) = LOWER(:sourceLanguageCode) AND LOWER(destinationLanguageCode) = LOWER(:destinationLanguageCode) LIMIT 1")
    fun getTranslationRecordByFields(
        originalText: String?,
        translatedText: String?,
        sourceLanguageCode: String?,
        destinationLanguageCode: String?
    ): FavouriteTranslations?

    @Query("SELECT * FROM favourite_translations ORDER BY createdAt DESC")
    fun getAllFavourites(): Flow<List<FavouriteTranslations>>

    /**
     * Deletes every row in the favourites table.
     */
    @Query("DELETE FROM favourite_translations")
    suspend fun deleteAllHistory()

    @Query("DELETE FROM favourite_translations WHERE id = :id")
    suspend fun deleteNoteById(id: Int)

    /**
     * createdAt defaults to the time of the call, so an edited favourite moves to the head of
     * getAllFavourites' newest-first list.
     */
    @Query("UPDATE favourite_translations SET originalText = :originalText, translatedText = :translatedText, sourceLanguageCode = :sourceLanguageCode, destinationLanguageCode = :destinationLanguageCode, createdAt = :createdAt WHERE id = :id")
    suspend fun updateTranslationDetails(
        originalText: String?,
        translatedText: String?,
        sourceLanguageCode: String?,
        destinationLanguageCode: String?,
        id: Int,
        createdAt: Long = System.currentTimeMillis()
    )

    @Delete
    suspend fun deleteMultiple(translations: List<FavouriteTranslations>)

    @Delete
    suspend fun deleteSingle(translation: FavouriteTranslations)
}
