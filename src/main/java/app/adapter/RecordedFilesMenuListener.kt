/*
 * Handles item taps in a row's popup menu by forwarding them to the holder it was built with.
 */
package app.adapter

import android.view.MenuItem
import android.widget.PopupMenu
import app.ids.ViewIds
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew

/**
 * A recording row's menu: share hands the row's file to the share action, delete hands its media
 * entry to the delete action; an entry that is missing does nothing.
 */
class RecordedFilesMenuListener(
    private val holder: RecordedFilesViewHolder,
    private val file: RecodedFilesModelNew?,
    private val model: RecodedFilesModel?,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menu_share -> {
                file?.let { holder.shareItem(it) }
                // Returns true even when file is null, so the tap counts as handled; unknown items
                // return false so the menu passes them on.
                true
            }
            ViewIds.menu_delete -> {
                model?.let { holder.deleteItem(it) }
                true
            }
            else -> false
        }
    }
}
