package cylelix

import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a multi-type list: it names its view type and binds itself into the holder made for
 * that type.
 */
abstract class BaseAdapterItem {

    abstract fun viewType(): Int

    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
