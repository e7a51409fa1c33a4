/*
 * Refreshes the listing by reading audio files off the main thread and keeping those the filter
 * task returns. It then appends only names not already listed and redraws the adapter.
 */
package app.fragments.callbacks

import android.util.Log
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

 suspend fun ListingFragment.listingRefreshCoroutine() {

    try {
        val allAudioFiles = withContext(Dispatchers.IO) {
            ListFilesTask().invoke()
        }
        val checkedNames = checkedItems.map { it.fileName }.toSet()
        val newFiles = withContext(Dispatchers.IO) {
            FilterNewFilesTask(allAudioFiles, checkedNames).invoke()
        }

        // Matching is by fileName only: with a.mp3 already listed and a.mp3, b.mp3 new, only b.mp3
        // is appended.
        val filtered = newFiles.filter { newFile ->
                    recordingsList.none { it.fileName == newFile.fileName }
                }
        recordingsList.addAll(filtered) // Add only if fileName is unique

        adapter.update(
            recordingsList,
        checkedItems, currentPosition , isListingScreen = false)


        } catch (e: IOException) {
            // Only IOException is swallowed here; any other exception propagates out of the
            // coroutine, and the log line below runs either way.
            e.printStackTrace()
        }

Log.d("test__", "observe: $recordingsList")

}
