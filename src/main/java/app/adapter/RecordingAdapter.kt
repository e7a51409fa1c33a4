/*
 * Keeps its own copies of the file list and the entry list, plus the playing position, and
 * rebuilds every row on each update. The three public update methods all route to update;
 * applySelection differs only in clearing the playing state. Each bind matches a file to its entry
 * by fileName and hands both, along with the playing state, to the holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.voicewali.databinding.RecodedItemLayoutBinding
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew

/**
 * The recordings list: one row a file on disk, with the media entry of the same name (used to
 * delete it), and the play state of the row at the current position.
 */
class RecordingAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onIconClick: (RecodedFilesModelNew) -> Unit,
    private val onDeleteClick: (RecodedFilesModel) -> Unit,
) : RecyclerView.Adapter<RecordedFilesViewHolder>() {

    private val files = ArrayList<RecodedFilesModelNew>()
    private val entries = ArrayList<RecodedFilesModel>()
    /**
     * -1 means no row is current, since adapter positions start at 0.
     */
    private var currentPosition = -1
    private var isPlaying = false

    /** Shows the list with no row playing. */
    fun applySelection(list: List<RecodedFilesModelNew>, checked: List<RecodedFilesModel>) {
        update(list, checked, -1, false)
    }

    /** Shows the list with the row at position playing or paused. */
    fun updateSelection(list: List<RecodedFilesModelNew>, checked: List<RecodedFilesModel>, position: Int, playing: Boolean) {
        update(list, checked, position, playing)
    }

    fun updateItems(list: List<RecodedFilesModelNew>, checked: List<RecodedFilesModel>, position: Int, playing: Boolean) {
        update(list, checked, position, playing)
    }

    /** isListingScreen: whether the row at position shows as playing. */
    fun update(list: List<RecodedFilesModelNew>, checked: List<RecodedFilesModel>, position: Int, isListingScreen: Boolean) {
        // The adapter copies the caller's lists before clearing its own and never keeps the
        // caller's lists, so later changes to them show only after the next update.
        val newFiles = ArrayList(list)
        val newEntries = ArrayList(checked)
        files.clear()
        files.addAll(newFiles)
        entries.clear()
        entries.addAll(newEntries)
        currentPosition = position
        isPlaying = isListingScreen
        // Rebinds every row, so a change to currentPosition or isPlaying reaches both the old and
        // the new playing rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordedFilesViewHolder {
        val binding = RecodedItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordedFilesViewHolder(binding, onItemClick, onIconClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: RecordedFilesViewHolder, position: Int) {
        val file = files[position]
        // The first fileName match wins, and no match gives null. Each bind scans every entry, so
        // 50 rows over 50 entries make up to 2,500 comparisons.
        val entry = entries.firstOrNull { it.fileName == file.fileName }
        holder.bindData(file, entry, position, currentPosition, isPlaying)
    }
}
