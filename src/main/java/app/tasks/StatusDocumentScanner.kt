/*
 * Appends image and video statuses to two lists owned by the caller and returns nothing, so
 * callers read the lists only after scan completes; the lists are never cleared here. On Android
 * 11 and later, it reads a saved tree URI for the app chosen by getDefaultApp(), queries the
 * children of that tree's root through DocumentsContract and wraps each child as a DocumentFile.
 * On older versions it lists a fixed .Statuses folder with java.io.File. Both paths sort entries
 * into the two lists by file extension, and anything else is dropped.
 */
package app.tasks

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.util.Log
import app.common.StatusType
import app.parse.StringUtils
import androidx.documentfile.provider.DocumentFile
import com.example.voicewali.models.StatusFile
import java.io.File

class StatusDocumentScanner(
    private val repository: TranslationRepository,
    private val imageFiles: ArrayList<StatusFile>,
    private val videoFiles: ArrayList<StatusFile>,
) {

    suspend fun scan() {
        // Default app 0 and 1 select separate preference keys; any other value leaves the path
        // empty.
        val uriPath = when (repository.getDefaultApp()) {
            0 -> repository.preferences.preferences.getString("keyWhatsappSavedStatusesTreeUri", "") ?: ""
            1 -> repository.preferences.preferences.getString("keyWhatsappBusinessSavedStatusesTreeUri", "") ?: ""
            else -> ""
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val context = repository.context
            val uri = Uri.parse(uriPath)
            // The tree's own document id turns the granted tree URI into a document URI for its
            // root, and that document URI keeps the tree grant.
            val rootUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))

            val resolver = context.contentResolver
            // Only the direct children of the root are listed; subfolders are not descended into.
            val childrenUri =
                DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri))

            val paths = mutableListOf<Uri>()
            var cursor: Cursor? = null
            try {
                // Only the document id column is requested, since a URI for each child is all the
                // code below needs.
                cursor = resolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
                // If query returns null, the !! throws inside the try and the catch below logs it,
                // leaving paths empty.
                while (cursor!!.moveToNext()) {
                    val documentId = cursor.getString(0)
                    val documentUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, documentId)
                    paths.add(documentUri)
                }
            } catch (e: Exception) {
                // Any failure is only logged; URIs already gathered before the failure are still
                // classified below.
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                cursor?.close()
            }

            // mapNotNull drops any child for which fromSingleUri gives no DocumentFile.
            paths.mapNotNull { DocumentFile.fromSingleUri(context, it) }
                .forEach { statusFile ->
                    val path = statusFile.uri.toString()
                    // The extension is taken from the whole URI string after its last dot, so
                    // ".../status1.mp4" gives "mp4".
                    val extension = StringUtils.substringAfterLast(path, ".")
                    when {
                        StringUtils.isExtension("jpg", extension)
                                || StringUtils.isExtension("jpeg", extension)
                                || StringUtils.isExtension("png", extension) -> {
                            imageFiles.add(
                                StatusFile(
                                    documentFile = statusFile, type = StatusType.IMAGE
                                )
                            )
                        }

                        StringUtils.isExtension("mp4", extension) -> {
                            videoFiles.add(
                                StatusFile(
                                    documentFile = statusFile,
                                    type = StatusType.VIDEO
                                )
                            )
                        }
                    }
                }
        } else {
            // Before Android 11 the status folders are read directly from storage
            when (repository.getDefaultApp()) {
                // Unlike the branch above, an unknown default app here falls back to the WhatsApp
                // folder.
                0 -> "/storage/emulated/0/WhatsApp/Media/.Statuses"

                1 -> "/storage/emulated/0/WhatsApp Business/Media/.Statuses"

                else -> "/storage/emulated/0/WhatsApp/Media/.Statuses"
            }.let { path ->
                File(path).listFiles()?.forEach {
                    when {
                        // These suffix checks are case-sensitive and need no dot.
                        it.name.endsWith("jpg")
                                || it.name.endsWith("jpeg")
                                || it.name.endsWith("png") -> {
                            imageFiles.add(
                                StatusFile(
                                    documentFile = DocumentFile.fromFile(it),
                                    type = StatusType.IMAGE
                                )
                            )
                        }

                        it.name.endsWith("mp4") -> {
                            videoFiles.add(
                                StatusFile(
                                    documentFile = DocumentFile.fromFile(it),
                                    type = StatusType.VIDEO
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
