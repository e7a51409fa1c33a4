/*
 * Shows history rows by asking each BaseAdapterItem for its view type and letting the item bind
 * itself. Type 0 builds a FavouriteHolder on the history row layout, wired to onFavourite. Any
 * other type builds a HeaderHolder on the divider text layout. ListItem always reports 0 and
 * TextItem always reports 1, so they land on these two holders.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.view.TranslationItemBinding
import app.ids.LayoutIds
import app.binding.Setting
import app.ui.FavouriteHolder
import app.ui.HeaderHolder
import cylelix.BaseAdapterItem

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the list is first laid out.
     */
    lateinit var items: ArrayList<BaseAdapterItem>
    /**
     * Handed to each FavouriteHolder as its imageLoader, so it must be assigned before the first
     * type 0 holder is created.
     */
    lateinit var onFavourite: (Any?) -> Unit
    lateinit var fragment: FragmentActivity

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item.bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TranslationItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(LayoutIds.history_items_layout, parent, false)
                )
                FavouriteHolder(binding.root).apply {
                    imageLoader = this@HistoryAdapter.onFavourite
                    this.binding = binding
                }
            }
            else -> {
                // Any item whose view type is not 0 lands here, so it must bind as a
                // HeaderHolder.
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.list_divider_text , parent, false)
                val binding = Setting.bind(view)
                HeaderHolder(view).apply {
                    this.binding = binding
                }
            }
        }
    }
}
