/*
 * Returns the host activity's ViewModelStore for variants 0 and 2, and its default creation extras
 * for 1 and any other value, so view models are scoped to the activity.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment

class ConversationViewModelStoreProvider(
    private val fragment: ConversationFragment,
    private val variant: Int,
) : () -> Any {

    override fun `invoke`(): Any {
        return when (variant) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            2 -> fragment.requireActivity().viewModelStore

            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
