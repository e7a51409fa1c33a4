/*
 * Each invoke adds two more observers, so invoking it twice makes every language change reach its
 * handler twice.
 */
package app.translation2

import androidx.lifecycle.Observer
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the conversation languages on their buttons: the input and output language LiveData are
 * observed for the view's lifetime, each through ConversationClickAction's name kind (5 and 6).
 */
class LiveDataObserverWrapper(
    private val fragment: ConversationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.conversationViewModel
        // Because the observers are tied to viewLifecycleOwner, they are removed when the view is
        // destroyed. LiveData also delivers the current language when the observer becomes active,
        // and each value builds a fresh ConversationClickAction.
        viewModel.inputLanguage.observe(fragment.viewLifecycleOwner, Observer { ConversationClickAction(fragment, 5)(it) })
        viewModel.outputLanguage.observe(fragment.viewLifecycleOwner, Observer { ConversationClickAction(fragment, 6)(it) })
    }
}
