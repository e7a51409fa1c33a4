/*
 * Runs the cache-clearing action for the conversation view model's repository on the IO
 * dispatcher.
 */
package app.translation

import app.tasks.ClearCacheAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClearCacheJob(viewModel: ConversationViewModel) {
    val repository = viewModel.repository

    withContext(Dispatchers.IO) {
        ClearCacheAction(repository)

    }
}
