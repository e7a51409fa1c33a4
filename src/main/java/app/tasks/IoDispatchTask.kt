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
            // The action answers added (true) or removed (false); the caller shows a message.
            ToggleFavouriteAction({ added ->
                onResult(if (added) "Added to favourites" else "Removed from favourites")
            }, repository, record)()
        }
    }
}
