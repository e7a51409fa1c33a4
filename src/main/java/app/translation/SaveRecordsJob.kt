/*
 * Copies the given records into a read-only list and saves them through the view model's
 * repository on the IO dispatcher.
 */
package app.translation

import app.tasks.SaveRecordsAction
import com.example.voicewali.room.entity.ConversationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveRecordsJob(viewModel: ConversationViewModel, allRecords: ArrayList<ConversationRecord>) {
    val repository = viewModel.repository
    val allRecordsList = allRecords.toList()

    withContext(Dispatchers.IO) {
        SaveRecordsAction(repository, allRecordsList)

    }
}
