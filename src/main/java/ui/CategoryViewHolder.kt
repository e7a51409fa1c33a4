package ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delegate.HolderBinding

/** Holder of a theme category heading row. */
class CategoryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    lateinit var binding: HolderBinding
}
