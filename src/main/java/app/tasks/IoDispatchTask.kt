package app.tasks

import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoDispatchTask(
    private val onResult: (String) -> Unit,
    private val repository: TranslationRepository,
    private val record: TranslationRecord
) {
    suspend fun dispatch() {
        // Runs the ConnectionSpecBuilder work on the IO dispatcher and suspends until it finishes.
        withContext(Dispatchers.IO) {
            ConnectionSpecBuilder(onResult, repository, record).run()
        }
    }
}
