/*
 * Rebuilds recordingsList by listing and filtering files on Dispatchers.IO, then resumes on the
 * caller's dispatcher to append entries and push the list, checkedItems and currentPosition to the
 * adapter. An IOException skips the adapter update.
 */
package app.fragments.callbacks

import android.util.Log
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ListingFragment.loadFiles() {
    try {

        val recordedFiles = withContext(Dispatchers.IO) { ListFilesTask().invoke() }
        val fileNames = checkedItems.map { it.fileName }.toSet()
        val filteredFiles = withContext(Dispatchers.IO) { FilterNewFilesTask(recordedFiles, fileNames).invoke() }

        // Matching on fileName means repeated runs never add the same name twice.
        filteredFiles.filter { recordingsList.none { existing -> existing.fileName == it.fileName } }
            .also { recordingsList.addAll(it) }

        adapter.updateItems(recordingsList, checkedItems, currentPosition, false)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    Log.d("test__", "observe: $recordingsList")
}
