/*
 * Queries the MediaStore audio table for files whose path contains "Voice Recoding", newest first,
 * and builds a RecodedFilesModel for each file that still exists on disk, using a FileProvider
 * content URI. Rows for missing files are logged and skipped. Any exception stops the loop and is
 * logged through AnalyticsHolder, and the rows gathered so far are still returned.
 */
package app.tasks

import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import app.analytics.AnalyticsHolder
import com.example.voicewali.models.RecodedFilesModel
import java.io.File
import kotlinx.coroutines.CoroutineScope

class VoiceRecordingFetcher(
    private val repository: TranslationRepository
) {

    /**
     * Declared as an extension on CoroutineScope, so it can only be called with a scope as
     * receiver.
     */
    suspend fun CoroutineScope.fetchAudiosFromFolder(): ArrayList<RecodedFilesModel> {
        val audios: ArrayList<RecodedFilesModel> = ArrayList()
        try {
            Log.d("fetchAudiosFromFolder___", "true: called")
            val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION
            )
            // LIKE with % on both sides matches the folder name anywhere in the stored file path.
            val selection = "${MediaStore.Audio.Media.DATA} LIKE ?"
            val selectionArgs = arrayOf("%Voice Recoding%")
            // DATE_ADDED descending puts the newest recordings first in the returned list.
            val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

            // use closes the cursor even if the loop throws; a null cursor is only logged and an
            // empty list is returned.
            repository.context.contentResolver.query(collection, projection, selection, selectionArgs, sortOrder)
                ?.use { cursor ->

                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, and the general catch below handles it.
                    val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                    val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        // The fallback path names no real file, so such a row fails exists() and
                        // is logged as not found.
                        val path = cursor.getString(pathColumn) ?: "DefaultPath"
                        val name = cursor.getString(nameColumn) ?: "DefaultFileName"
                        val duration = cursor.getLong(durationColumn)
                        // DATE_ADDED is in seconds since the epoch, so toInt() holds it; for
                        // example, 1,700,000,000 is below Int's maximum of 2,147,483,647.
                        val date = cursor.getLong(dateColumn)

                        val file = File(path)
                        if (file.exists()) {
                            // The authority must match a FileProvider declared as packageName plus
                            // ".provider". getUriForFile throws for a file outside that provider's
                            // configured paths, which ends the loop through the catch below.
                            val fileUri: Uri =
                                FileProvider.getUriForFile(repository.context, "${repository.context.packageName}.provider", file)

                            audios.add(
                                RecodedFilesModel(id, fileUri, name, "Unknown Directory", "Audio", duration, date.toInt(), false)
                            )
                        } else {
                            AnalyticsHolder.logger.log("File not found: ${file.absolutePath}")
                        }
                    }
                } ?: Log.e("fetchAudiosFromFolder___", "Cursor is null")
        } catch (sqlEx: SQLiteException) {
            // SQLiteException is caught before Exception because it is a subclass; the reverse
            // order would not compile.
            AnalyticsHolder.logger.logError(sqlEx, "SQLiteException: ${sqlEx.message}")
        } catch (e: Exception) {
            AnalyticsHolder.logger.logError(e, "Exception: ${e.message}")
        }
        // Returns whatever was collected before any failure, so callers get a list and never an
        // exception.
        return audios
    }
}
