/*
 * Builds the keyboard's emoji panel. Construction does all the work: it inflates the layout,
 * attaches a nine-column grid and an EmojiAdapter wired to the click handler, then gives the
 * adapter the caller's strings. Callers then use rootView.
 */
package cylelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import app.keyboard.ui.KeyboardClickHandler
import adapters.EmojiAdapter
import com.example.voicewali.waliKeyboardService.WaliKeyboardService

class EmojiPanel(
    context: WaliKeyboardService,
    items: ArrayList<String>?,
    onClick: KeyboardClickHandler
) {

    val rootView: View

    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null parent means the inflated view is returned unattached.
        rootView = inflater.inflate(LayoutIds.rcv_layyout_maian, null)

        val adapter = EmojiAdapter(3)
        adapter.onClick = onClick
        adapter.items = ArrayList()

        val recyclerView = rootView.findViewById<RecyclerView>(ViewIds.rcvLayyoutMaianid)
        recyclerView.layoutManager = GridLayoutManager(context, 9)
        recyclerView.adapter = adapter

        adapter.items.clear()
        // The caller's list replaces the empty one and is not copied.
        @Suppress("UNCHECKED_CAST")
        adapter.items = (items ?: ArrayList<String>()) as ArrayList<Any>
        // Items are swapped after the adapter is attached, so a full refresh is needed. A null
        // items argument leaves the grid empty.
        adapter.notifyDataSetChanged()
    }

}
