/*
 * Binds one status file to a card row. It shows either the download or the delete button according
 * to the detector, and wires the action, delete, download and card clicks. It marks the download
 * icon by whether a file of the same name already exists in a fixed Download folder, then loads
 * the thumbnail with Glide. The button actions are StatusActionClick objects that call back into
 * this holder's detector and onDelete, and the card click goes through ItemActionLambda.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.StatusType
import app.ids.DrawableRes
import app.status.saved.ItemActionLambda
import com.example.voicewali.databinding.StatuesItemLayoutBinding
import status.StatusType2
import com.bumptech.glide.Glide
import com.example.voicewali.models.StatusFile
import java.io.File

class StatusViewHolder(
    val binding: StatuesItemLayoutBinding,
    val itemClickListener: (StatusFile, Int) -> Unit,
    val detector: StatusType2,
    val onDelete: (StatusFile) -> Unit
) : RecyclerView.ViewHolder(binding.itemCard) {

    fun bind(statusFile: StatusFile?, position: Int) {

        // The first two detector kinds show the download button, the third one the delete button
        when (detector.ordinal) {
            0, 1 -> {
                binding.btnDownload.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.GONE
            }
            2 -> {
                binding.btnDownload.visibility = View.GONE
                binding.btnDelete.visibility = View.VISIBLE
            }
            else -> throw NoWhenBranchMatchedException()
        }


        // With a null file, only the button visibility is updated; listeners, icons and thumbnail
        // from any earlier bind on this recycled view stay as they were.
        if (statusFile != null) {

            binding.btnStatusAction.background = null
            binding.btnDownload.background = null
            binding.btnDelete.background = null

            val statusAction = StatusActionClick(statusFile, this)
            val deleteAction = StatusActionClick(this, statusFile, 1)
            val downloadAction = StatusActionClick(this, statusFile, 2)
            binding.btnStatusAction.setOnClickListener { statusAction(it) }
            binding.btnDelete.setOnClickListener { deleteAction(it) }
            binding.btnDownload.setOnClickListener { downloadAction(it) }

            // For example, a URI ending "%2FStatuses%2FMy%20clip.mp4" gives "My clip.mp4": %2F
            // becomes a slash, the text after the last slash is kept, and %20 becomes a space.
            val fileName = statusFile.documentFile.uri.toString()
                .replace("%2F", "/")
                .substringAfterLast("/")
                .replace("%20", " ")
            val folderPath =
                "/storage/emulated/0/Download/Voice WA Statuses/"
            val folder = File(folderPath)
            val files = folder.listFiles()
            val fileToCheck =
                File("/storage/emulated/0/Download/Voice WA Statuses/$fileName")

            // listFiles returns null when the folder is missing or unreadable, and then the plain
            // download icon is shown.
            if (files != null && files.contains(fileToCheck)) {
                binding.btnDownload.setImageResource(DrawableRes.ic_downloaded)
            } else {
                binding.btnDownload.setImageResource(DrawableRes.ic_download)
            }

            // Any type other than IMAGE, null included, shows the play overlay.
            binding.imgPlay.visibility = if (statusFile.type == StatusType.IMAGE) View.GONE else View.VISIBLE

            Glide.with(binding.imgPlay.context).load(statusFile.documentFile.uri).into(binding.imgThumbnail)

            val itemAction = ItemActionLambda(
                this,
                statusFile, position, 1
            )
            binding.root.setOnClickListener { itemAction(it) }
        }
    }
}
