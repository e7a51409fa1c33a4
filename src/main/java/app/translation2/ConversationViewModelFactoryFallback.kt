/*
 * Returns the host activity's default ViewModel provider factory; requireActivity throws when the
 * fragment is not attached.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment

class ConversationViewModelFactoryFallback(
    private val fragment: ConversationFragment,
) : () -> Any {

    override fun `invoke`(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
