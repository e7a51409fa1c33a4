/*
 * Keeps the chosen input and output language codes for a conversation screen and exposes the
 * stored conversation records as a Flow. The languages start from saved preferences, and each
 * setter updates its LiveData and then hands the code to the repository for saving.
 */
package app.translation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.TranslationRepository
import com.example.voicewali.room.entity.ConversationRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ConversationViewModel(application: Application, val repository: TranslationRepository) : ViewModel() {
    val inputLanguage = MutableLiveData<String>()
    val outputLanguage = MutableLiveData<String>()
    val conversationRecords: Flow<List<ConversationRecord>> = repository.conversationRecordDao.getAllConversationRecords()
    init {
        // Falls back to en and es when no preference is stored.
        inputLanguage.value = repository.preferences.preferences.getString("InputConversationLanguageCode", "en")?:"en"
        outputLanguage.value = repository.preferences.preferences.getString("OutputConversationLanguageCode", "es")?:"es"
        repository.loadCache()
    }

    fun setInputLanguage(code: String) {
        inputLanguage.value = code
        repository.markSaveInputLanguage(code)
    }

    fun setOutputLanguage(code: String) {
        outputLanguage.value = code
        repository.markSaveOutputLanguage(code)
    }

    fun clearCache() {
        // Runs in viewModelScope, so clearing is cancelled if the view model is cleared.
        viewModelScope.launch { ClearCacheJob(this@ConversationViewModel) }
    }
}
