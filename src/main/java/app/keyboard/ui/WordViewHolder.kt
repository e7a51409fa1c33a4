/*
 * Holds one word row's TextView and attaches a click handler built with code 2, the adapter's
 * service (which must be non-null) and this holder.
 */
package app.keyboard.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import keyboard.ViewClickHandler

class WordViewHolder(
    adapter: WordAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val text: TextView = itemView.findViewById(ViewIds.words)

    init {
        text.setOnClickListener(
            ViewClickHandler(
                2,
                adapter.service!!,
                this
            )
        )
    }
}
