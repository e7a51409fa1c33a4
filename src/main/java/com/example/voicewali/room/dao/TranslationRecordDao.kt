/*
 * Room data access for translation_history. Inserts return the new rowid, edits rewrite text,
 * language codes and createdAt by id, and bulk updates set isFavorite for one id, a list of ids,
 * every id outside a list, or every current favourite. Full lists come back as Flows that Room
 * re-emits after each change to the table. Single-row lookups return plain results and run
 * synchronously on the calling thread.
 */
package com.example.voicewali.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for translation_history, where favourites are a flag on each row rather than a
 * separate table.
 */
@Dao
interface TranslationRecordDao {
        /**
         * The returned Long is the SQLite rowid of the new row, which equals its generated id. A
         * record built with id 0 lets Room assign the next id.
         */
        @Insert
        suspend fun insert(record: TranslationRecord): Long

        @Query("SELECT * FROM translation_history WHERE id = :id")
        fun getTranslationRecord(id: Int): TranslationRecord

        /**
         * Matches case-insensitively for ASCII letters only, and a null argument matches nothing.
         * When several rows match, LIMIT 1 returns whichever one SQLite reaches first.
         */
        @Query("SELECT * FROM translation_history WHERE LOWER(originalText) = LOWER(:originalText) AND LOWER(translatedText) = LOWER(:translatedText) AND LOWER(sourceLanguageCode) = LOWER(:sourceLanguageCode) AND LOWER(destinationLanguageCode) = LOWER(:destinationLanguageCode) LIMIT 1")
        fun getTranslationRecordByFields(
            originalText: String?,
            translatedText: String?,
            sourceLanguageCode: String?,
            destinationLanguageCode: String?
        ): TranslationRecord?

        @Query("SELECT * FROM translation_history ORDER BY createdAt DESC")
        fun getAllTranslations(): Flow<List<TranslationRecord>>

        /**
         * Without ORDER BY the list order is unspecified, and rows whose isFavorite is NULL match
         * neither true nor false.
         */
        @Query("SELECT * FROM translation_history WHERE isFavorite = :isFavorite")
        fun getAllFavoriteItems(isFavorite: Boolean): Flow<List<TranslationRecord>>


        @Query("DELETE FROM translation_history")
        suspend fun deleteAllHistory()

        @Query("DELETE FROM translation_history WHERE id = :id")
        suspend fun deleteNoteById(id: Int)

        /**
         * Leaves isFavorite untouched and stamps createdAt with the call time unless one is
         * passed, which re-sorts the row in getAllTranslations.
         */
        @Query("UPDATE translation_history SET originalText = :originalText, translatedText = :translatedText, sourceLanguageCode = :sourceLanguageCode, destinationLanguageCode = :destinationLanguageCode, createdAt = :createdAt WHERE id = :id")
        suspend fun updateTranslationDetails(
            originalText: String?,
            translatedText: String?,
            sourceLanguageCode: String?,
            destinationLanguageCode: String?,
            id: Int,
            createdAt: Long = System.currentTimeMillis()
        )

        /**
         * Overload that also rewrites isFavorite; a null isFavorite binds SQL NULL into that
         * column.
         */
        @Query("UPDATE translation_history SET originalText = :originalText, translatedText = :translatedText, sourceLanguageCode = :sourceLanguageCode, destinationLanguageCode = :destinationLanguageCode, isFavorite = :isFavorite, createdAt = :createdAt WHERE id = :id")
        suspend fun updateTranslationDetails(
            originalText: String?,
            translatedText: String?,
            sourceLanguageCode: String?,
            destinationLanguageCode: String?,
            isFavorite: Boolean?,
            id: Int,
            createdAt: Long = System.currentTimeMillis()
        )
        @Query("UPDATE translation_history SET isFavorite = :isFavorite WHERE id = :id")
        suspend fun updateFavorite(isFavorite: Boolean, id: Int)

        /**
         * Only rows now favourite are touched: false clears every favourite, true changes nothing.
         */
        @Query("UPDATE translation_history SET isFavorite = :isFavorite WHERE isFavorite = 1")
        suspend fun updateAllFavoritesToFalse(isFavorite: Boolean)

        /**
         * For example, (false, [3, 5]) clears the flag on rows 3 and 5 only, and ids with no row
         * are ignored.
         */
        @Query("UPDATE translation_history SET isFavorite = :isFavorite WHERE id IN (:ids)")
        suspend fun updateTranslationDelFav(isFavorite: Boolean, ids: List<Int>)

        /**
         * Touches every row outside ids, favourite or not. For example, (false, [2]) sets every
         * row but row 2 to false, and an empty list updates all rows.
         */
        @Query("UPDATE translation_history SET isFavorite = :isFavorite WHERE id NOT IN (:ids)")
        suspend fun updateDeleteAllFavorite(isFavorite: Boolean, ids: List<Int>)

        @Delete
        suspend fun deleteMultiple(records: List<TranslationRecord>)
}
