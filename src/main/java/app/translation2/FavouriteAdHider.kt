/*
 * Hides the favourite screen's ad container. Both variant branches do the same thing, and both
 * throw when the fragment's binding is null.
 */
package app.translation2

import android.view.View
import com.example.voicewali.waliUserInterface.fragments.translations.FavouriteFragment

class FavouriteAdHider(
    private val fragment: FavouriteFragment,
    private val variant: Int,
) : () -> Unit {

    override fun `invoke`() {
        when (variant) {
            0 -> {
                fragment.binding!!.adContainer.setVisibility(View.GONE)
            }
            else -> {
                fragment.binding!!.adContainer.setVisibility(View.GONE)
            }
        }
    }
}
