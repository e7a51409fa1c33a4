/*
 * Collects AnalyticsManager's data flow through flowWithLifecycle on the fragment's own lifecycle,
 * which pauses collection below STARTED. It feeds each value to a variant 1
 * ConversationRecordCollector, which reads it as a UserStatus.
 */
package app.translation2

import app.analytics.AnalyticsManager
import androidx.lifecycle.flowWithLifecycle
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.CoroutineScope

class ConversationLifecycleFlowJob(
    private val fragment: ConversationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsManager.getDataFlow().flowWithLifecycle(fragment.lifecycle).collect(
            ConversationRecordCollector(fragment, 1)
        )
    }
}
