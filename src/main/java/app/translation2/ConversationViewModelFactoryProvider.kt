/*
 * Supplies the host activity's default ViewModel provider factory, and requireActivity throws when
 * no activity is attached.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment

class ConversationViewModelFactoryProvider(
    private val fragment: ConversationFragment,
) : () -> Any {

    override fun `invoke`(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
