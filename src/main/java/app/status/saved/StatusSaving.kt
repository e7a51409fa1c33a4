/*
 * Saving is a plain stream copy into a fixed folder path; a file of the same name there is
 * overwritten, because outputStream truncates it before writing.
 */
package app.status.saved

import android.content.Context
import android.net.Uri
import java.io.File

/** Folder that saved statuses are copied into. */
const val SAVED_STATUSES_FOLDER = "/storage/emulated/0/Download/Voice WA Statuses/"

/**
 * Copies the status behind uri into the saved statuses folder under its own file name (the last
 * path part of the decoded uri); false when it cannot be read or written.
 */
fun Context.saveStatus(uri: Uri): Boolean {
    // For example, a uri ending in %2FMy%20clip.mp4 gives the name My clip.mp4.
    val name = uri.toString().replace("%2F", "/").substringAfterLast("/").replace("%20", " ")
    val folder = File(SAVED_STATUSES_FOLDER)
    // The folder is created on first use; if it cannot be created, false is returned before the
    // uri is opened.
    if (!folder.exists() && !folder.mkdirs()) return false
    return try {
        val input = contentResolver.openInputStream(uri) ?: return false
        input.use { source -> File(folder, name).outputStream().use { source.copyTo(it) } }
        true
    } catch (e: java.io.IOException) {
        false
    } catch (e: SecurityException) {
        false
    }
}
