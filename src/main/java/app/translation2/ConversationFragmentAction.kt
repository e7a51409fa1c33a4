/*
 * Runs one of two actions chosen by variant: 0 clears the view model cache, and every other value
 * hides the card view.
 */
package app.translation2

import android.view.View
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment

class ConversationFragmentAction(
    private val fragment: ConversationFragment,
    private val variant: Int,
) : () -> Unit {

    override fun `invoke`() {
        when (variant) {
            0 -> {
                fragment.conversationViewModel.clearCache()
            }
            1 -> {
                // The hide branches throw when the fragment's binding is null.
                fragment.binding!!.cardView.setVisibility(View.GONE)
            }
            else -> {
                fragment.binding!!.cardView.setVisibility(View.GONE)
            }
        }
    }
}
