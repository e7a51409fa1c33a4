package adapters

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import cylelix.BaseAdapterItem
import ui.CategoryViewHolder
import app.ui.HeaderHolder

/**
 * The constructor viewType picks the holder to bind; viewType always reports 1, so the adapter
 * decides the holder independently.
 */
class TextItem(private val text:String, private val viewType:Int) : BaseAdapterItem() {
    override fun viewType(): Int {
        return 1
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            // Types 0 and 1 expect a HeaderHolder; any other value expects a CategoryViewHolder.
            // A mismatched holder is logged, not thrown, and leaves the row's text stale.
            0, 1 -> {
                try {
                    val viewHolder = holder as HeaderHolder
                    viewHolder.binding.textView.text = text
                } catch (ex: java.lang.Exception) {
                    Log.e(
                        "adapterException_",
                        "Error binding data to view holder at position $position",
                        ex
                    )
                }
            }

            else -> {
                try {
                    val viewHolder = holder as CategoryViewHolder
                    viewHolder.binding.categoryName.text = text
                } catch (ex: java.lang.Exception) {
                    Log.e(
                        "adapterException_",
                        "Error binding data to view holder at position $position",
                        ex
                    )
                }
            }
        }
    }
}
