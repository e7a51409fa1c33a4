/*
 * Starts ConversationCollectJob each time the fragment's view lifecycle reaches STARTED and
 * cancels it when the lifecycle drops below that state. Because the view lifecycle is used,
 * collection ends with the view.
 */
package app.translation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.CoroutineScope

class ConversationLifecycleJob(
    private val fragment: ConversationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner
            .lifecycle
            .repeatOnLifecycle(Lifecycle.State.STARTED, ConversationCollectJob(fragment))
    }
}
