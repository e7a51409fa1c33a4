/*
 * Lists one fixed folder under Download and turns each file into an image or video StatusFile,
 * judged by the end of its name. It then emits exactly one StatusDataResponse whose error is
 * always null. The saved list is null when nothing matched, including when the folder is missing.
 */
package app.tasks

import android.util.Log
import app.common.StatusType
import androidx.documentfile.provider.DocumentFile
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.models.StatusFile
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class SavedStatusesFlow {

    suspend fun collectStatuses(emit: FlowCollector<StatusDataResponse>) {
        val statuses: ArrayList<StatusFile> = ArrayList()
        val directory = File("/storage/emulated/0/Download/Voice WA Statuses/")
        // listFiles returns null when the directory is missing or cannot be read, so the loop is
        // skipped and the response carries saved = null.
        val files = directory.listFiles()
        Log.d("check___________", "fetchSavedStatuses: ${statuses.size}")
        Log.d("check___________", "files: ${files?.size}")

        if (files != null) {
            for (file in files) {
                val filename = file.name
                // The checks are case-sensitive and need no dot, so "a.JPG" is skipped, while any
                // name ending in the letters "png" counts as an image.
                when {
                    filename.endsWith("jpg")
                            || filename.endsWith("jpeg")
                            || filename.endsWith("png") -> {
                        statuses.add(
                            StatusFile(
                                documentFile = DocumentFile.fromFile(file), type = StatusType.IMAGE
                            )
                        )
                    }

                    filename.endsWith("mp4") -> {
                        statuses.add(
                            StatusFile(
                                documentFile = DocumentFile.fromFile(file), type = StatusType.VIDEO
                            )
                        )
                    }
                }
            }
        }

        // An empty result becomes null, so callers see the same value for an empty folder and a
        // missing one.
        val getSavedStatuses = if (statuses.isEmpty()) null else statuses

        val savedStatusesResponse = StatusDataResponse(
            saved = getSavedStatuses,
            error = null
        )
        emit.emit(savedStatusesResponse)
    }
}
