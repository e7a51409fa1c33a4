/*
 * Handles one UI event of the recordings list, picked by the actionId fixed at construction, so
 * one class can serve as several different callbacks. Ids 0, 1, 2 and 7 set or move the fragment's
 * currentPosition, then play the file at that index if its path is non-null and the file exists;
 * otherwise they show a toast, and each ends by refreshing the adapter. Id 3 shares a recording,
 * id 4 resets the player UI and deletes a recording, and ids 5 and 6 reload the list or stop
 * playback when the observed flag is true. A currentPosition of -1 is treated as no selection.
 */
package app.fragments.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.ids.StringIds
import app.util.ToastUtils
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import java.io.File

/**
 * Implementing (Any?) -> Unit lets an instance be passed wherever a function callback is expected.
 * The runtime type that data must have depends on actionId, and data of any other type makes that
 * branch's cast throw ClassCastException.
 */
class ListingActionHandler(private val fragment: ListingFragment, private val activity: FragmentActivity, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (actionId) {
            3 -> { // onIconClick
                // data must be a RecodedFilesModelNew or null; a null model or a null filePath
                // shares nothing.
                val model = data as RecodedFilesModelNew?
                model?.filePath?.let { path ->
                    val context = activity
                    // Below API 24 a plain file URI is shared; from 24 on the file goes through a
                    // FileProvider, so the manifest must declare a provider whose authority is the
                    // package name plus ".provider" and whose paths cover this file, or
                    // getUriForFile throws.
                    val shareUri: Uri = if (Build.VERSION.SDK_INT < 24) {
                        Uri.fromFile(File(path))
                    } else {
                        val authority = context.packageName + ".provider"
                        FileProvider.getUriForFile(context, authority, File(path))
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "audio/*"
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the
                        // FileProvider content URI, which it could not read without this grant.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        putExtra(Intent.EXTRA_SUBJECT, "Share")
                        putExtra(Intent.EXTRA_TEXT, "")
                        putExtra(Intent.EXTRA_STREAM, shareUri)
                    }
                    // No chooser is wrapped around the intent. If no installed app handles
                    // ACTION_SEND for audio, startActivity throws ActivityNotFoundException.
                    context.startActivity(shareIntent)
                }
            }
            4 -> { // onDeleteClick
                val model = data as RecodedFilesModel?
                fragment.currentPosition = -1
                fragment.binding.seekBar.progress = 0
                fragment.binding.startTime.text = ListingFragment.formatTime(0)
                fragment.binding.endTime.text = ListingFragment.formatTime(0)
                fragment.binding.fileName.text = ""
                val ctx = activity
                model?.let { it ->
                    if (Build.VERSION.SDK_INT >= 30) {
                        // From API 30 the app asks the user for consent instead of deleting
                        // directly. The item's content URI is the audio collection URI with the id
                        // appended, so id 42 becomes the collection URI followed by /42.
                        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(it.id.toString()).build()

                        val collection = listOf(uri)

                        // createDeleteRequest returns a PendingIntent. Its IntentSender is
                        // launched through deleteImageLauncher, and the user's answer arrives in
                        // that launcher's callback, not here.
                        val permissionIntent = MediaStore.createDeleteRequest(ctx.contentResolver, collection)
                        val recoverRequest = IntentSenderRequest.Builder(permissionIntent.intentSender).build()
                        fragment.deleteImageLauncher.launch(recoverRequest)
                    } else {
                        // Below API 30 the row is deleted at once through the ContentResolver
                        // using the model's path as the Uri, and the view model's state is cleared
                        // right after.
                        ctx.contentResolver.delete(it.path, null, null)
                        fragment.listViewModel.clearState()
                    }
                }
                // The reload runs right away in both branches, so on API 30 and above it runs
                // before the user has answered the delete dialog.
                fragment.loadRecordings(ctx)
            }
            2 -> { // onItemClick
                // data must be a non-null Int index into recordingsList.
                val position = data as Int
                fragment.currentPosition = position
                val playIndex = fragment.currentPosition
                val playSize = fragment.recordingsList.size
                // An index of 0 on an empty list, or 5 on a list of 3, fails this range check, and
                // the user gets a toast instead of an IndexOutOfBoundsException.
                if (playIndex in 0 until playSize) {
                    val filePath = fragment.recordingsList[playIndex].filePath
                    if (filePath != null) {
                        val file = File(filePath)
                        if (file.exists()) {
                            fragment.playRecording(activity, file)
                        } else {
                            Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "File path is null", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                }
                // Every row is rebound after currentPosition changes, even when nothing could be
                // played.
                fragment.adapter.notifyDataSetChanged()
            }
            7 -> { // onPlayPauseClick
                // The stop flag is reset to false first. The id-6 branch of this class acts only
                // on true, so this reset never stops playback by itself.
                fragment.listViewModel.stopRequested.value = false
                if (fragment.isPlaying) {
                    fragment.stopPlayback(activity)
                } else {
                    // Play
                    if (fragment.recordingsList.isNotEmpty()) {
                        // With no selection, the first press plays the first item. For example, a
                        // list of 3 with position -1 plays index 0.
                        if (fragment.currentPosition == -1) fragment.currentPosition = 0

                        val playIndex = fragment.currentPosition
                        val playSize = fragment.recordingsList.size
                        if (playIndex in 0 until playSize) {
                            val filePath = fragment.recordingsList[playIndex].filePath
                            if (filePath != null) {
                                val file = File(filePath)
                                if (file.exists()) {
                                    fragment.playRecording(activity, file)
                                } else {
                                    Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(fragment.requireContext(), "File path is null", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                    }
                }
                fragment.adapter.notifyDataSetChanged()
            }
            0 -> { // onNextClick
                if (fragment.recordingsList.isNotEmpty()) {
                    // There are three cases. -1 becomes 0. The last index shows a toast and stops.
                    // Any other position moves forward one. With 4 items, position 2 becomes 3,
                    // and position 3 hits the toast. With a single item, position 0 is also the
                    // last index.
                    when (fragment.currentPosition) {
                        -1 -> fragment.currentPosition = 0
                        fragment.recordingsList.size - 1 -> {
                            ToastUtils.showToast(fragment.requireContext(), fragment.getString(StringIds.no_more_next_item_found))
                            // This return leaves invoke, so notifyDataSetChanged is skipped when
                            // there is no next item.
                            return
                        }
                        else -> {
                            fragment.currentPosition += 1
                        }
                    }
                    // A position already past the end, such as 5 on a list of 3, steps to 6 and
                    // fails this check, so nothing plays and no toast appears.
                    if (fragment.currentPosition in fragment.recordingsList.indices) {
                        val playIndex = fragment.currentPosition
                        val playSize = fragment.recordingsList.size
                        if (playIndex in 0 until playSize) {
                            val filePath = fragment.recordingsList[playIndex].filePath
                            if (filePath != null) {
                                val file = File(filePath)
                                if (file.exists()) {
                                    fragment.playRecording(activity, file)
                                } else {
                                    Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(fragment.requireContext(), "File path is null", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                }
                fragment.adapter.notifyDataSetChanged()
            }
            1 -> { // onPreviousClick
                if (fragment.recordingsList.isNotEmpty()) {
                    // This mirrors the next action. -1 becomes 0 and plays the first item, 0 shows
                    // a toast and returns, and any other position steps back one, so 3 becomes 2.
                    when (fragment.currentPosition) {
                        -1 -> fragment.currentPosition = 0
                        0 -> {
                            ToastUtils.showToast(activity, "No more previous item found.")
                            return
                        }
                        else -> {
                            fragment.currentPosition -= 1
                        }
                    }
                    if (fragment.currentPosition >= 0 && fragment.currentPosition < fragment.recordingsList.size) {
                        val playIndex = fragment.currentPosition
                        val playSize = fragment.recordingsList.size
                        if (playIndex in 0 until playSize) {
                            val filePath = fragment.recordingsList[playIndex].filePath
                            if (filePath != null) {
                                val file = File(filePath)
                                if (file.exists()) {
                                    fragment.playRecording(activity, file)
                                } else {
                                    Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(fragment.requireContext(), "File path is null", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "File does not exist", Toast.LENGTH_SHORT).show()
                }
                fragment.adapter.notifyDataSetChanged()
            }
            5 -> { // refreshObserver
                // data must be a non-null Boolean; false leaves the list untouched.
                if (data as Boolean) {
                    fragment.loadRecordings(activity)
                }
            }
            6 -> { // stopObserver
                // Playback stops only for true, which the play/pause branch never sets because it
                // only writes false.
                if (data as Boolean) {
                    fragment.stopPlayback(activity)
                }
            }
        }
    }
}
