/*
 * Backs a chat-style RecyclerView of ConversationItem rows and keeps a multi-select mode.
 * selectItem starts selection, toggleItem adds or removes rows, and clearSelection ends it. Each
 * of these keeps selectedPositions, selectedItems and the host fragment's selection bar in step.
 * onBindViewHolder copies the selection flag for each position into the item before binding it,
 * and each row's view type picks the right-hand or left-hand layout.
 */
package adapters

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.translation2.ConversationClickHandler2
import com.example.voicewali.room.entity.ConversationRecord
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import app.ui.ListenerViewHolder
import cylelix.BaseAdapterItem

class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, and every entry must be a ConversationItem.
     */
    lateinit var items: ArrayList<BaseAdapterItem>
    /**
     * Must be set before the first view holder is created, because onCreateViewHolder unwraps it
     * with !!.
     */
    var listener: ConversationClickHandler2? = null
    var host: ConversationFragment?  = null
    var selectionMode = false
    lateinit var selectedItems: ArrayList<ConversationRecord>
    /**
     * Keyed by adapter position. Together with selectedItems, it must be assigned before any
     * selection call or bind.
     */
    lateinit var selectedPositions: SparseBooleanArray


    fun selectItem(pos: Int, item: ConversationRecord?) {
        try {
            // A second call while already selecting ends the whole selection instead of adding a
            // row.
            if (selectionMode) {
                clearSelection()
            } else {
                selectedPositions.put(pos, true)
                selectionMode = true
                selectedItems.add(item!!)
                host?.let {
                    (it as ConversationFragment).binding!!.selectionBar.visibility = View.VISIBLE
                }
            }
            // If anything above throws, the exception is swallowed and this refresh is skipped as
            // well.
            notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }


    /**
     * Outside selection mode this only refreshes the list. Example: with positions 2 and 5
     * selected, toggling 5 leaves only 2; toggling 2 then empties the set, and clearSelection
     * hides the bar.
     */
    fun toggleItem(pos: Int, item: ConversationRecord?) {
        try {
            if (selectionMode) {
                if (selectedPositions.get(pos, false)) {
                    selectedPositions.delete(pos)
                    selectedItems.remove(item)
                    if (selectedPositions.size() == 0) {
                        clearSelection()
                    }
                } else {
                    selectedPositions.put(pos, true)
                    selectedItems.add(item!!)
                }
            }
            notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }


    fun clearSelection() {
        selectedPositions.clear()
        selectionMode = false
        selectedItems.clear()
        host?.let {
            (it as ConversationFragment).binding!!.selectionBar.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every item here must be a ConversationItem; any other BaseAdapterItem throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position) as ConversationItem
        return item.viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position) as ConversationItem
        // This is set on every bind because item objects are rebound repeatedly. The background
        // chosen in ConversationItem.bind reads this flag.
        item.selected = selectedPositions.get(position, false)
        item.bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = listener
        when (viewType) {
            // ConversationItem reports 1 for records not from the current user, so those rows go
            // right and the current user's rows go left.
            1 -> {
                val inflater = LayoutInflater.from(parent.context).inflate(LayoutIds.conversation_items_layout_right, parent, false)
                return ListenerViewHolder(inflater, listener!!)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context).inflate(LayoutIds.conversation_items_layout_left, parent, false)
                return ListenerViewHolder(inflater, listener!!)

            }
        }
    }
}
