/*
 * Collects the view model's conversation record flow, with upstream work moved to Dispatchers.IO,
 * and passes each emitted list to a variant 0 ConversationRecordCollector, which rebuilds the
 * list.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class ConversationCollectJob(
    private val fragment: ConversationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.conversationViewModel.conversationRecords
            .flowOn(Dispatchers.IO)

        flow.collect(ConversationRecordCollector(fragment, 0))
    }
}
