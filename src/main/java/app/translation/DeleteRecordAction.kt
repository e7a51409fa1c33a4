/*
 * Deletes one translation record by its Int id by running NoteDeletionTask against the view
 * model's repository on the IO dispatcher.
 */
package app.translation

import app.tasks.NoteDeletionTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteRecordAction(
    private val viewModel: TranslationViewModel,
    private val record: Int
) {

        suspend fun run() {
            withContext(Dispatchers.IO) {
                NoteDeletionTask(viewModel.repository, record).run()
            }
        }
}
