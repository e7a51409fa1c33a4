/*
 * Translates one text with GoogleTranslateRequest, using the view model's current language codes.
 * A non-empty result is stored as a new TranslationRecord and becomes the shown record. The
 * translation runs on IO inside run(), but the save is launched as a separate viewModelScope
 * coroutine, so run() can return before the record is stored.
 */
package app.translation

import androidx.lifecycle.viewModelScope
import app.tasks.GoogleTranslateRequest
import app.tasks.TranslationRecordUpserter
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslateAndSaveAction(
    private val viewModel: TranslationViewModel,
    private val sourceText: String,
    private val onError: (String) -> Unit
) {

    suspend fun run() {
        try {
            val result = withContext(Dispatchers.IO) {
                GoogleTranslateRequest(
                    sourceText,
                    viewModel.inputLanguage.value,
                    viewModel.outputLanguage.value,
                    viewModel.repository,
                    onError
                ).translate()
            }
            // A null or empty result stores nothing and sends nothing to onError from here.
            if (result?.isNotEmpty() == true) {
                val message = TranslationRecord(
                    0,
                    originalText = sourceText,
                    translatedText = result,
                    sourceLanguageCode = viewModel.inputLanguage.value,
                    destinationLanguageCode = viewModel.outputLanguage.value
                )

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val id = withContext(Dispatchers.IO) {
                        TranslationRecordUpserter(message, viewModel.repository).upsert()
                    }
                    withContext(Dispatchers.Main) {
                        viewModel.lastestData(id)
                    }


                }
            }
        } catch (e: Exception) {
            // Exceptions from the translate step reach onError as "Error: " followed by the
            // message.
            onError("Error: ${e.message}")
        }
    }
}
