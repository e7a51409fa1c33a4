/*
 * Invoking it rebinds every cell of the fragment's adapter, not only the saved one, because
 * notifyDataSetChanged marks all items as changed.
 */
package app.status.saved

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

/** After a save: the grid is redrawn so the saved cell shows its saved icon. */
class SaveResultCoroutine(private val fragment: WaliImagesFragment) {
    operator fun invoke() {
        fragment.getAdapter().notifyDataSetChanged()
    }
}
