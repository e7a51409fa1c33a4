/*
 * Translates one utterance, then stores it as a conversation record and reads it aloud. The
 * direction comes from linkedLang: true translates from the input language to the output language,
 * and false translates the reverse, with en and es used when a LiveData has no value. Saving and
 * speaking run in a separate coroutine on viewModelScope, so TranslateJob returns once the
 * translation is done. Errors from either stage are reported as text through callback.
 */
package app.translation

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.tasks.ConversationSaver
import app.tasks.GoogleTranslateRequest
import app.translation2.ConversationClickAction
import com.example.voicewali.room.entity.ConversationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TranslateJob(
    linkedLang: Boolean,
    viewModel: ConversationViewModel,
    currentText: String,
    callback: ConversationClickAction
) {
    val repository = viewModel.repository
    val outputLanguage = viewModel.outputLanguage
    val inputLanguage = viewModel.inputLanguage

    try {
        val translatedText = if (linkedLang) {
            val inputLang = inputLanguage.value
            val outputLang = outputLanguage.value

            withContext(Dispatchers.IO) {
                GoogleTranslateRequest(currentText, inputLang ?: "en", outputLang ?: "es", repository, callback).translate()
            }
        } else {
            val outputLang = outputLanguage.value
            val inputLang = inputLanguage.value

            withContext(Dispatchers.IO) {
                GoogleTranslateRequest(currentText, outputLang ?: "es", inputLang ?: "en", repository, callback).translate()
            }
        }

        // A null or empty translation stores and speaks nothing. The language values are read
        // again here, and isCurrentUser records which direction was used.
        if (!translatedText.isNullOrEmpty()) {
            val record = if (linkedLang) {
                ConversationRecord(
                    inputString = currentText,
                    outputString = translatedText,
                    sourceLanguageCode = inputLanguage.value ?: "en",
                    destinationLanguageCode = outputLanguage.value ?: "es",
                    isCurrentUser = linkedLang
                )
            } else {
                ConversationRecord(
                    inputString = currentText,
                    outputString = translatedText,
                    sourceLanguageCode = outputLanguage.value ?: "es",
                    destinationLanguageCode = inputLanguage.value ?: "en",
                    isCurrentUser = linkedLang
                )
            }

            // Errors in this coroutine do not reach the outer catch, so it has its own handler.
            viewModel.viewModelScope.launch {
                try {
                    Log.d("Translation___", "Inserting translation: $record")
                    withContext(Dispatchers.IO) {
                        ConversationSaver(record, repository).save()
                    }

                    // Both fields were set from non-null values above, so these assertions hold
                    // for this record.
                    val destinationLanguageCode = record.destinationLanguageCode!!
                    val outputString = record.outputString!!

                    // Whatever is being read aloud stops before the new translation is spoken.
                    repository.stopSpeaking()

                    // The translation is read aloud in its destination language
                    val languageId = destinationLanguageCode

                    // Called only after the save finishes, so a failed save skips speaking.
                    repository.speak(languageId, outputString)



                    Log.d("Translation___", "Translation inserted successfully")
                } catch (e: Exception) {
                    // Reported on the main thread, whereas the outer handler calls callback on
                    // whatever dispatcher ran TranslateJob.
                    withContext(Dispatchers.Main) {
                        callback("Error: ${e.message}")
                    }
                    Log.e("TranslateAPI__", "dataBaseException_: ${e.message}")
                }
            }

        }
    } catch (e: Exception) {
        callback("Error: ${e.message}")
    }
}
