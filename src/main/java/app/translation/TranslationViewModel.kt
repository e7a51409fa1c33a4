package app.translation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tasks.TranslationRepository
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the language pair, persisted in shared preferences, and the record shown on screen.
 */
class TranslationViewModel(
    application: Application,
    val repository: TranslationRepository
) : ViewModel() {
    val liveData: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * "en" and "es" cover the moment before init reads the stored codes.
     */
    val inputLanguage: MutableStateFlow<String> = MutableStateFlow<String>("en")
    val outputLanguage: MutableStateFlow<String> = MutableStateFlow<String>("es")

    init {
        // getString can return null, so the same defaults are applied again after it.
        val sharedPrefs = repository.preferences.preferences

        // Initialize inputLanguage
        inputLanguage.value = sharedPrefs.getString("InputTranslationLanguageCode", "en") ?: "en"

        // Initialize outputLanguage
        outputLanguage.value = sharedPrefs.getString("OutputTranslationLanguageCode", "es") ?: "es"
    }


    /**
     * Null means no record is shown; the favourite actions check for null before changing it.
     */
    val currentRecord: MutableStateFlow<TranslationRecord?> =
        MutableStateFlow<TranslationRecord?>(null)

    val translations = repository.translationRecordDao.getAllTranslations()
    val favourites = repository.favouriteTranslationDao.getAllFavourites()

    /**
     * Null or empty codes are ignored, so neither the state nor the stored preference changes.
     */
    fun setOutputLanguage(language: String?) {
        language?.let { code ->
            if (code.isNotEmpty()) {
                outputLanguage.value = code
                repository.preferences.writeString(
                    "OutputTranslationLanguageCode",
                    code
                )
            }
        }
    }

}
