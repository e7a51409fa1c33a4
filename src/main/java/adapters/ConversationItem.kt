/*
 * Binds one ConversationRecord into a ListenerViewHolder: both texts, a selected or transparent
 * background, the source and destination flags and language names, and the click handlers.
 * viewType gives current-user records type 0 and all others type 1, which ConversationAdapter maps
 * to its left and right layouts. Every click, long click, speaker tap and copy tap is forwarded to
 * the holder's clickListener with the record, the position and a ConversationClickType.
 */
package adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ColorResources
import app.ids.ViewIds
import app.languages.LanguageRegistry
import com.bumptech.glide.Glide
import com.example.voicewali.room.entity.ConversationRecord
import com.google.android.material.imageview.ShapeableImageView
import androidx.core.content.ContextCompat
import app.ui.ListenerViewHolder
import cylelix.BaseAdapterItem
import enums.ConversationClickType

class ConversationItem : BaseAdapterItem() {
    var selected: Boolean = false
    /**
     * Must be assigned before viewType or bind is called.
     */
    lateinit var record: com.example.voicewali.room.entity.ConversationRecord
    override fun viewType(): Int {
        if(record.isCurrentUser) return 0
        return 1
    }
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListenerViewHolder
        // This local copy is what each listener lambda below captures.
        val record = record
        val item = holder.binding
        item.findViewById<TextView>(ViewIds.tvOriginalText).text = record.inputString
        item.findViewById<TextView>(ViewIds.tvDestinationText).text = record.outputString
        // Both branches set a color, so a recycled view never keeps an earlier row's highlight.
        if (selected) {
            // Apply selected color
            item.findViewById<ConstraintLayout>(ViewIds.content).setBackgroundColor(
                ContextCompat.getColor(
                    item.context,
                    ColorResources.selected_item_bg
                )
            )

        } else {
            // Apply transparent background
            item.findViewById<ConstraintLayout>(ViewIds.content).setBackgroundColor(
                ContextCompat.getColor(
                    item.context,
                    ColorResources.transparent
                )
            )
        }
        // Listeners are replaced on every bind and capture the position passed to this bind call.
        item.findViewById<ShapeableImageView>(ViewIds.btnSpeak).setOnClickListener {
            holder.clickListener(record, position, ConversationClickType.SPEAKER_CLICK)
        }
        // The flag and name views are written only when the matching language code is non-null.
        val sourceLanguageCode = record.sourceLanguageCode
        sourceLanguageCode?.let {
            Glide.with(item.context).load(LanguageRegistry.getFlagResource(sourceLanguageCode))
                .into(item.findViewById<ImageView>(ViewIds.imgFlagSource))
        }
        val destinationLanguageCode = record.destinationLanguageCode
        destinationLanguageCode?.let {
            Glide.with(item.context).load(LanguageRegistry.getFlagResource(destinationLanguageCode))
                .into(item.findViewById<ImageView>(ViewIds.imgFlagTarget))
        }
        record.sourceLanguageCode?.let {
            item.findViewById<TextView>(ViewIds.tvSourceLanguage).text = LanguageRegistry.getLanguageName(it)
        }
        record.destinationLanguageCode?.let {
            item.findViewById<TextView>(ViewIds.tvDestinationLanguage).text = LanguageRegistry.getLanguageName(it)
        }

        item.findViewById<ShapeableImageView>(ViewIds.btnCopy).setOnClickListener {
            holder.clickListener(record, position, ConversationClickType.COPY_CLICK)
        }
        item.setOnClickListener {
            holder.clickListener(record, position, ConversationClickType.SINGLE_CLICK)
        }
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for it.
        item.setOnLongClickListener {
            holder.clickListener(record, position, ConversationClickType.LONG_CLICK)
            true // Return `true` to indicate the event has been consumed
        }
    }
}
