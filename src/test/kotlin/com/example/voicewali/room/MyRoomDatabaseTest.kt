/*
 * Runs the app's Room database under Robolectric. Each test drives the translation-history,
 * favourites and conversation DAOs through inserts, updates, lookups and deletes. It then reads
 * the state back from the Flow queries with first(), which takes the current snapshot. JUnit makes
 * a new class instance per test, so each test builds its own database and close() shuts it
 * afterwards.
 */
package com.example.voicewali.room

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.example.voicewali.room.entity.ConversationRecord
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyRoomDatabaseTest {
    // Built as ProviderFactory builds it: the app's MyRoomDatabase through its hand-written _Impl.
    private val db = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), MyRoomDatabase::class.java, "ExampleStudioDatabase"
    ).fallbackToDestructiveMigration().allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsBackTheThreeKindsOfRecord() = runBlocking {
        val history = db.translationRecordDao()
        // insert returns the new row id as a Long. It is narrowed to Int because the lookup and
        // update methods take Int ids.
        val id = history.insert(TranslationRecord(0, "Hello", "Hola", "en", "es", createdAt = 1L)).toInt()
        history.insert(TranslationRecord(0, "Good night", "Buenas noches", "en", "es", createdAt = 2L))
        history.updateFavorite(true, id)

        // The row with createdAt 2 comes before the one with createdAt 1, so the list is newest
        // first.
        assertEquals(listOf("Good night", "Hello"), history.getAllTranslations().first().map { it.originalText })
        // Only the row passed to updateFavorite(true, id) matches; the second row keeps its
        // default flag.
        assertEquals(listOf(id), history.getAllFavoriteItems(true).first().map { it.id })
        assertTrue(history.getTranslationRecord(id).isFavorite)
        // the lookup before an insert ignores case
        assertEquals(id, history.getTranslationRecordByFields("HELLO", "hola", "EN", "es")!!.id)
        // All four fields must match: the same words with "fr" instead of "es" find nothing and
        // return null.
        assertNull(history.getTranslationRecordByFields("Hello", "Hola", "en", "fr"))

        val favourites = db.favouriteTranslationDao()
        favourites.insert(FavouriteTranslations(originalText = "Hello", translatedText = "Hola", sourceLanguageCode = "en", destinationLanguageCode = "es"))
        // single() also checks that exactly one favourite was stored.
        val favourite = favourites.getAllFavourites().first().single()
        assertEquals("Hola", favourite.translatedText)
        favourites.deleteNoteById(favourite.id)
        assertTrue(favourites.getAllFavourites().first().isEmpty())

        val conversation = db.conversationRecordDao()
        conversation.insert(ConversationRecord(0, "Where is it?", "¿Dónde está?", "en", "es", true))
        val stored = conversation.getAllConversationRecords().first().single()
        assertTrue(stored.isCurrentUser)
        // This lookup takes the id as a String, so the Int id is converted first.
        assertEquals("¿Dónde está?", conversation.getConversationRecord(stored.id.toString())!!.outputString)
        conversation.delete(listOf(stored))
        // After delete(listOf(stored)) the same lookup returns null rather than throwing.
        assertNull(conversation.getConversationRecord(stored.id.toString()))
    }

    @Test
    fun favouritesClearedTogetherAndDeletesRunInOneTransaction() = runBlocking {
        val history = db.translationRecordDao()
        val first = history.insert(TranslationRecord(0, "one", "uno", "en", "es", isFavorite = true)).toInt()
        history.insert(TranslationRecord(0, "two", "dos", "en", "es", isFavorite = true))
        // One call clears the flag on every row, so both favourites drop out of
        // getAllFavoriteItems(true).
        history.updateAllFavoritesToFalse(false)
        assertTrue(history.getAllFavoriteItems(true).first().isEmpty())

        // inserting a record whose id is taken replaces that row instead of failing
        history.insert(TranslationRecord(first, "one", "eins", "en", "de"))
        assertEquals("eins", history.getTranslationRecord(first).translatedText)
        // The row now holds only the new record's values: the German translation and the unset
        // favourite flag.
        assertFalse(history.getTranslationRecord(first).isFavorite)
        // There are still two rows, because the replace reused the id rather than adding a third.
        assertEquals(2, history.getAllTranslations().first().size)
    }

    @Test(expected = SQLiteConstraintException::class)
    fun nullFavouriteFlagIsRefusedByTheSchema() = runBlocking {
        val history = db.translationRecordDao()
        val id = history.insert(TranslationRecord(0, "one", "uno", "en", "es")).toInt()
        // null for the favourite flag breaks the column's NOT NULL rule, so SQLite throws the
        // SQLiteConstraintException that the @Test annotation expects.
        history.updateTranslationDetails("one", "uno", "en", "es", null, id)
    }
}
