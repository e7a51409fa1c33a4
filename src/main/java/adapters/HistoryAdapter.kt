package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.M_2
import androidx.recyclerview.widget.RecyclerView
import databinding.HistoryItemsBinding
import app.ids.LayoutIds
import app.translation2.FavouriteObserver
import cylelix.BaseItem
import common.Setting
import viewholders.HistoryViewHolder
import viewholders.TextViewHolder

/**
 * View type 0 gives a history row and every other type a divider text row.
 */
class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: ArrayList<BaseItem>
    /**
     * onFavourite must be set before the first history row is created, or the lateinit read
     * throws.
     */
    lateinit var onFavourite: FavouriteObserver
    lateinit var fragment: M_2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item.bindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = HistoryItemsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(LayoutIds.history_items_layout, parent, false)
                )
                HistoryViewHolder(binding.root).apply {
                    // Every history holder shares the adapter's observer.
                    onFavourite = this@HistoryAdapter.onFavourite
                    this.binding = binding
                }
            }
            else -> {
                // Any item whose view type is not 0 lands here, so it must bind as a
                // TextViewHolder.
                val binding = Setting.bind(
                    LayoutInflater.from(parent.context).inflate(LayoutIds.list_divider_text , parent, false)
                )
                TextViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
        }
    }
}
