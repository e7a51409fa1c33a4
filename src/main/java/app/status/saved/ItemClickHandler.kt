/*
 * Counts each status click on the fragment, then passes the item and position to ItemActionLambda
 * through runIfActivityAlive.
 */
package app.status.saved

import app.util2.runIfActivityAlive
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

class ItemClickHandler(
    private val fragment: WaliImagesFragment
) : (StatusFile, Int) -> Unit {

    override fun invoke(item: StatusFile, position: Int) {
        // Incremented before the lambda is built, so the click-gap modulo check in
        // ItemActionLambda sees this click's count.
        fragment.selectedDot++

        fragment.runIfActivityAlive(ItemActionLambda(fragment, item, position, 0))
    }
}
