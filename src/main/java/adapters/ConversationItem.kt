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
import cylelix.BaseItem
import l.a_2
import viewholders.ConversationViewHolder

/**
 * One row of the conversation list; the adapter sets selected before each bind, and record must be
 * assigned before either method runs.
 */
class ConversationItem : BaseItem() {
    var selected: Boolean = false
    lateinit var record: com.example.voicewali.room.entity.ConversationRecord
    /**
     * Current-user messages report type 0, which the adapter inflates with the left layout;
     * everything else is 1 and uses the right layout.
     */
    override fun getViewType(): Int {
        if(record.isCurrentUser) return 0
        return 1
    }
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws if the adapter created a different holder type for this view type.
        holder as ConversationViewHolder
        // Captured locally so the click lambdas below keep the record bound here, not whatever is
        // assigned later.
        val record = record
        val item = holder.view
        item.findViewById<TextView>(ViewIds.tvOriginalText).text = record.inputString
        item.findViewById<TextView>(ViewIds.tvDestinationText).text = record.outputString
        // Both branches set a color because recycled views keep the previous row's background.
        if (selected) {
            // Apply selected color
            item.findViewById<ConstraintLayout>(ViewIds.content).setBackgroundColor(
                a_2.getColor(
                    item.context,
                    ColorResources.selected_item_bg
                )
            )

        } else {
            // Apply transparent background
            item.findViewById<ConstraintLayout>(ViewIds.content).setBackgroundColor(
                a_2.getColor(
                    item.context,
                    ColorResources.transparent
                )
            )
        }
        item.findViewById<ShapeableImageView>(ViewIds.btnSpeak).setOnClickListener {
            (holder.listener)?.onSpeakerClicked(holder, record, position)
        }
        // A null language code skips the flag load, so a recycled row can keep the previous row's
        // flag.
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
        // The language name labels are likewise left unchanged when a code is null.
        record.sourceLanguageCode?.let {
            item.findViewById<TextView>(ViewIds.tvSourceLanguage).text = LanguageRegistry.getLanguageName(it)
        }
        record.destinationLanguageCode?.let {
            item.findViewById<TextView>(ViewIds.tvDestinationLanguage).text = LanguageRegistry.getLanguageName(it)
        }

        item.findViewById<ShapeableImageView>(ViewIds.btnCopy).setOnClickListener {
            (holder.listener)?.onCopyClicked(holder, record, position)
        }
        item.setOnClickListener {
            (holder.listener)?.onItemClicked(holder, record, position)
        }
        // Returning true stops the long press from also firing the plain click listener.
        item.setOnLongClickListener {
            (holder.listener)?.onItemLongClicked(holder, record, position)
            true // Return `true` to indicate the event has been consumed
        }
    }
}
