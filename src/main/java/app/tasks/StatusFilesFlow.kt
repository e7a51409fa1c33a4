/*
 * Feeds a flow of StatusDataResponse values. It first emits LOADING, then checks access: on
 * Android 11 and later it needs a stored tree URI, and below that the write-storage permission.
 * Without access it emits ERROR_PERMISSION and stops. Otherwise it runs StatusDocumentScanner on
 * the IO dispatcher over two fresh lists and emits two responses, images first and then videos.
 * Both carry a null error, so collectors can tell them apart only by their order.
 */
package app.tasks

import android.Manifest
import android.os.Build
import android.util.Log
import keyboard.AdsSdkInitializer
import app.parse.StringUtils
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.models.StatusError
import com.example.voicewali.models.StatusFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StatusFilesFlow(
    private val repository: TranslationRepository,
) {

    suspend fun collectStatuses(emit: FlowCollector<StatusDataResponse>) {
        Log.d("getStatusFiles_____", "getStatusFiles: Starting")
        emit.emit(
            StatusDataResponse(
                saved = null,
                error = StatusError.LOADING
            )
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and later reach the status folder only through a stored tree URI, so a
            // blank value here is treated as missing permission.
            val uriPath = when (repository.getDefaultApp()) {
                0 -> repository.preferences.preferences.getString(
                    "keyWhatsappSavedStatusesTreeUri",
                    ""
                ) ?: ""

                1 -> repository.preferences.preferences.getString(
                    "keyWhatsappBusinessSavedStatusesTreeUri",
                    ""
                ) ?: ""

                else -> repository.preferences.preferences.getString(
                    "keyWhatsappSavedStatusesTreeUri",
                    ""
                ) ?: ""
            }
            if (StringUtils.isBlank(uriPath)) {
                emit.emit(
                    StatusDataResponse(
                        saved = null,
                        error = StatusError.ERROR_PERMISSION
                    )
                )
                return
            }
        }

        // Below Android 11, the runtime storage permission is checked instead of a tree URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !AdsSdkInitializer.hasPermission(
                repository.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            emit.emit(
                StatusDataResponse(
                    saved = null,
                    error = StatusError.ERROR_PERMISSION
                )
            )
            return
        }

        // The scanner fills these lists in place; they are read only after withContext returns.
        val imagesList = ArrayList<StatusFile>()
        val videoList = ArrayList<StatusFile>()

        // withContext suspends until the scan finishes, so both lists are complete before they are
        // read, while the file work runs off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            StatusDocumentScanner(repository, imagesList, videoList).scan()
        }

        // An empty list is sent as null rather than as an empty list.
        val getImagesList = if (imagesList.isEmpty()) null else imagesList

        val imageStatusesResponse = StatusDataResponse(
            saved = getImagesList,
            error = null
        )

        emit.emit(imageStatusesResponse)

        val getVideosList = if (videoList.isEmpty()) null else videoList

        val videoStatusesResponse = StatusDataResponse(
            saved = getVideosList,
            error = null
        )

        // Emitted even when no videos were found, so collectors always get two results after a
        // successful scan.
        emit.emit(videoStatusesResponse)
    }
}
