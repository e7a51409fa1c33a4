/*
 * Binds one recorded-audio row: click handling, a play/pause icon, an overflow menu, and name,
 * duration and date text. Row taps reach onItemClick through ItemAction with the bound position,
 * and menu picks go to RecordedFilesMenuListener with both models.
 */
package app.adapter

import android.util.Log
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew
import com.example.voicewali.databinding.RecodedItemLayoutBinding
import app.ids.DrawableRes
import app.ids.MenuIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordedFilesViewHolder(
    val binding: RecodedItemLayoutBinding,
    val onItemClick: (Int) -> Unit,
    val shareItem: (RecodedFilesModelNew) -> Unit,
    val deleteItem: (RecodedFilesModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(
        rfmn: RecodedFilesModelNew?,
        model: RecodedFilesModel?,
        position: Int,
        currentPosition: Int,
        isPlaying: Boolean,
    ) {
        // A new listener is set on every bind, so a recycled holder reports the position it now
        // shows.
        val rowClick = ItemAction(this, position)
        binding.root.setOnClickListener { rowClick(it) }

        // Only the row matching currentPosition shows a pause-style icon, picked by isPlaying;
        // every other row shows play.
        if (currentPosition == position) {
            if (isPlaying) {
                Glide.with(binding.root.context).load(DrawableRes.imge_pause)
                    .placeholder(DrawableRes.imge_pause).into(binding.icon)
            } else {
                Glide.with(binding.root.context).load(DrawableRes.imge_pause_pause)
                    .placeholder(DrawableRes.imge_pause_pause).into(binding.icon)

            }
        } else {
            Glide.with(binding.root.context).load(DrawableRes.imge_play)
                .placeholder(DrawableRes.imge_play).into(binding.icon)
        }


        val items = binding.items

        // A new PopupMenu is built on each bind, anchored to the items view, and shown only when
        // that view is tapped.
        val itemsPopup = PopupMenu(binding.root.context, items)
        itemsPopup.inflate(MenuIds.recoded_item_menu)
        items.setOnClickListener { itemsPopup.show() }
        itemsPopup.setOnMenuItemClickListener(RecordedFilesMenuListener(this, rfmn, model))
        Log.d("mcheck___", "bindData: $rfmn")
        // When rfmn is null the text views keep whatever an earlier bind put there.
        rfmn?.let {
            binding.apply {
                cta.text = it.fileName
                itemsById.text = it.duration

                val dateMillis = it.recordingDate
                val formattedStartDate = SimpleDateFormat(
                    "MMM dd, yyyy, hh:mm a",
                    Locale.getDefault()
                ).format(Date(dateMillis))

                titleView.text = formattedStartDate
            }
        }
    }
}
