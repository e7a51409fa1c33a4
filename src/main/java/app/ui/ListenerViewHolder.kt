/*
 * Holds a row view and its conversation click handler for a RecyclerView adapter, with no binding
 * logic.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.translation2.ConversationClickHandler2

class ListenerViewHolder(val binding: View, @JvmField val clickListener: ConversationClickHandler2) :
    RecyclerView.ViewHolder(binding) {

}
