/*
 * Shows a list of words in a RecyclerView, one row per item, with each text coloured with
 * fontColour. Every holder it creates is a WordViewHolder that is given this adapter, which lets
 * the row's click handler reach the service.
 */
package app.keyboard.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import com.example.voicewali.waliKeyboardService.WaliKeyboardService

class WordAdapter(

    val service: WaliKeyboardService?,
    val items: MutableList<String?>?,
    keyboardService: WaliKeyboardService?,
    color: Drawable,
    val fontColour: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     override fun getItemCount(): Int {
        // The list must be non-null; the count follows its current size.
        return items!!.size
    }

     override  fun onBindViewHolder(
         viewHolder: RecyclerView.ViewHolder,
         position: Int
    ) {
        if (viewHolder is WordViewHolder) {
            val textView = viewHolder.text
            textView.setTextColor(fontColour)
            val word = items!![position]
            // A null entry shows as empty text.
            textView.text = word
        }
    }

     override fun onCreateViewHolder(
         viewGroup: ViewGroup,

         viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(LayoutIds.segussion_item, viewGroup, false)
        return WordViewHolder(this, view)
    }

}
