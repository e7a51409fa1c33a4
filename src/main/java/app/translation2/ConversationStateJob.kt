/*
 * Runs as a suspend block that takes a CoroutineScope. It reads the ad item's current value once
 * and does not wait for later values.
 */
package app.translation2

import app.ads2.AdsManager
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Started once the list holds three items: the conversation native ad item set so far goes to
 * ConversationClickHandler kind 5, which loads the ad at most once per fragment.
 */
class ConversationStateJob(
    private val fragment: ConversationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null item ends the job without building a handler.
        val item = AdsManager.conversationNativeAd.value ?: return
        ConversationClickHandler(fragment, fragment.requireActivity(), 5)(item)
    }
}
