/*
 * Packages a click target, a fixed position and a type code into a function that listeners can
 * call. invoke picks the target class by type, casts the argument and the holder, and forwards the
 * position.
 */
package app.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

/**
 * Shared callback: type 0 is a row click in the recorded-files list,
 * types 1-3 forward the item position to the images, saved or videos fragment.
 */
class ItemAction private constructor(
    private val type: Int,
    private val holder: Any,
    private val position: Int
) : (Any?) -> Unit {

    /**
     * The file argument is dropped; only the fragment, position and type are kept.
     */
    constructor(obj: Fragment, file: StatusFile?, position: Int, type: Int) : this(type, obj, position)

    constructor(viewHolder: RecordedFilesViewHolder, position: Int) : this(0, viewHolder, position)

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // The cast only checks the argument; a non-View throws ClassCastException before
                // onItemClick runs.
                arg as View
                (holder as RecordedFilesViewHolder).onItemClick(position)
            }
            1 -> {
                arg as Boolean
                (holder as WaliImagesFragment).handleItemClick(position)
            }
            2 -> {
                arg as Boolean
                (holder as WaliSavedFragment).handleItemClick(position)
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here.
                arg as Boolean
                (holder as WaliVideosFragment).handleItemClick(position)
            }
        }
    }
}
