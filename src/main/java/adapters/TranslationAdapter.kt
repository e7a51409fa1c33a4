/*
 * Shows a list of items that each bind themselves into one shared holder type. items and both
 * listeners are lateinit, so they must be set before the RecyclerView first asks for a count or a
 * holder, or the access throws. Every row uses the same layout, whatever the viewType.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.view.TranslationItemBinding
import app.ids.LayoutIds
import app.translation2.TranslationClickHandler
import app.ui.TranslationHolder
import cylelix.BaseAdapterItem

/**
 * Translation record rows: each item binds into a [TranslationHolder], whose heart goes to
 * sourceListener and whose action icon goes to destinationListener.
 */
class TranslationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: ArrayList<BaseAdapterItem>
    lateinit var sourceListener: TranslationClickHandler
    lateinit var destinationListener: TranslationClickHandler

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TranslationItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(LayoutIds.history_items_layout, parent, false)
        )
        return TranslationHolder(binding.root).apply {
            this.binding = binding
            // The listeners are copied when a holder is created, so reassigning them later reaches
            // only holders created afterwards.
            sourceListener = this@TranslationAdapter.sourceListener
            destinationListener = this@TranslationAdapter.destinationListener
        }
    }
}
