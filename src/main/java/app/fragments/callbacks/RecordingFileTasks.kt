/*
 * Two callable tasks over recording lists. ListFilesTask reads the recordings folder into
 * RecodedFilesModelNew entries, and FilterNewFilesTask keeps the entries of a given list whose
 * file names are in a given set. Both return new lists and keep no state between calls.
 */
package app.fragments.callbacks

import android.media.MediaMetadataRetriever
import com.example.voicewali.models.RecodedFilesModelNew
import com.example.voicewali.voiceRecoderData.AudioPlaybackService
import java.io.File

/**
 * Lists the audio files in the recordings folder, newest first, each with its duration as
 * "mm:ss" (empty when it cannot be read).
 */
class ListFilesTask {
    operator fun invoke(): List<RecodedFilesModelNew> {
        // File.listFiles gives null when the folder is missing or unreadable, and that case
        // becomes an empty list.
        val files = AudioPlaybackService.recordingsFolder().listFiles() ?: return emptyList()
        return files.filter { it.isFile && it.length() > 0 }
            .sortedByDescending { it.lastModified() }
            .map { RecodedFilesModelNew(it.absolutePath, it.name, durationOf(it), it.length(), it.lastModified()) }
    }

    private fun durationOf(file: File): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            // Minutes are not wrapped into hours, so 3,725,000 ms is 3725 s and shows as "62:05".
            val ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: return ""
            "%02d:%02d".format(ms / 1000 / 60, ms / 1000 % 60)
        } catch (e: RuntimeException) {
            ""
        } finally {
            // Runs on every path, including the early empty return and a caught exception.
            retriever.release()
        }
    }
}

/**
 * Keeps the listed files whose names are among the media entries' names, so only recordings the
 * media store knows (and so can delete) are shown.
 */
class FilterNewFilesTask(
    private val files: List<RecodedFilesModelNew>,
    private val names: Set<String>,
) {
    operator fun invoke(): List<RecodedFilesModelNew> = files.filter { it.fileName in names }
}
