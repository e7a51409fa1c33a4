/*
 * Feeds a grid of status files through ListAdapter, which diffs each submitted list against the
 * current one on a background thread using StatusFileDiff. Each cell's holder gets the type and
 * two callbacks built here. The delete callback uses onDeleteAt when the second constructor set
 * it, and otherwise calls onDelete. A cell's identity is its document URI, so if a resubmitted
 * list keeps the same URIs and types, those cells are not rebound.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.StatusViewHolder
import com.example.voicewali.databinding.StatuesItemLayoutBinding
import com.example.voicewali.models.StatusFile
import status.StatusType2

/**
 * The status grid: one cell a status file of the given list (images, videos or saved), a tap
 * reporting the file and its position, the cell's delete or download button reporting the file.
 */
class RecordingAdapter(
    private val type: StatusType2,
    private val onItemClick: (StatusFile, Int) -> Any?,
    private val onDelete: (StatusFile) -> Any?,
) : ListAdapter<StatusFile, StatusViewHolder>(StatusFileDiff) {

    /**
     * This is null unless the second constructor ran; when it is set, delete taps go here instead
     * of to onDelete.
     */
    private var onDeleteAt: ((View, Int) -> Unit)? = null

    /** Tap reports the position only; delete reports the cell and its position. */
    constructor(type: StatusType2, onClick: (Int) -> Unit, onDelete: (View, Int) -> Unit) :
        this(type, { _, position -> onClick(position) }, {}) {
        // It is assigned after the primary constructor runs, which works because holders read it
        // only when a delete is tapped.
        onDeleteAt = onDelete
    }

    /** A videos grid whose tap reports the position only. */
    constructor(onClick: (Int) -> Unit) : this(StatusType2.WA_STATUS_VIDEO, { _, position -> onClick(position) }, {})

    fun submit(list: List<StatusFile>?) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val binding = StatuesItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The delete lambda reads holder only when a delete is tapped, and by then holder is
        // assigned; lateinit lets the lambda refer to the holder it is being passed into.
        lateinit var holder: StatusViewHolder
        holder = StatusViewHolder(
            binding,
            { file, position -> onItemClick(file, position) },
            type,
            { file ->
                val at = onDeleteAt
                // bindingAdapterPosition is read at tap time, so it reflects any moves since
                // binding; it can be NO_POSITION (-1) while an update is pending.
                if (at != null) at(holder.itemView, holder.bindingAdapterPosition) else onDelete(file)
            },
        )
        return holder
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    private object StatusFileDiff : DiffUtil.ItemCallback<StatusFile>() {
        override fun areItemsTheSame(oldItem: StatusFile, newItem: StatusFile): Boolean =
            oldItem.documentFile.uri == newItem.documentFile.uri

        override fun areContentsTheSame(oldItem: StatusFile, newItem: StatusFile): Boolean =
            oldItem.documentFile.uri == newItem.documentFile.uri && oldItem.type == newItem.type
    }
}
