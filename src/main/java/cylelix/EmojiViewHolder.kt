/*
 * Caches one emoji cell's text view and its container, found once when the holder is created, for
 * reuse during binding.
 */
package cylelix

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val emojiText: TextView = view.findViewById(ViewIds.textViewemoji)
    val emojiContainer : LinearLayout = view.findViewById(ViewIds.emoji_container)

}
