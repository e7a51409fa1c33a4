/*
 * Holds the translation screen's state: the source and target language codes, the shown record,
 * and the repository's translation and favourite lists. The language setters update the state
 * flows and persist each code in preferences, and init restores both codes from there.
 * Translation, favourite and deletion work is handed to action classes launched in viewModelScope.
 * These read and write currentRecord and the language flows on this object.
 */
package app.translation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.TranslationRepository
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TranslationViewModel(
    application: Application,
    val repository: TranslationRepository
) : ViewModel() {
    val liveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val inputLanguage: MutableStateFlow<String> = MutableStateFlow<String>("en")
    val outputLanguage: MutableStateFlow<String> = MutableStateFlow<String>("es")

    init {
        // This block runs after inputLanguage and outputLanguage are declared; placed above them,
        // it would write to flows not yet created. A stored null falls back to the same defaults.
        val sharedPrefs = repository.preferences.preferences

        // Initialize inputLanguage
        inputLanguage.value = sharedPrefs.getString("InputTranslationLanguageCode", "en") ?: "en"

        // Initialize outputLanguage
        outputLanguage.value = sharedPrefs.getString("OutputTranslationLanguageCode", "es") ?: "es"
    }


    val currentRecord: MutableStateFlow<TranslationRecord?> =
        MutableStateFlow<TranslationRecord?>(null)

    val translations = repository.translationRecordDao.getAllTranslations()
    val favourites = repository.favouriteTranslationDao.getAllFavourites()

    /**
     * A null or empty code is ignored, leaving both the flow and the saved preference unchanged.
     * Otherwise the flow is set before the code is written to preferences.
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

    /** Same rule as setOutputLanguage, for the source side. */
    fun setCurrentSourceLanguage(language: String?) {
        language?.let { code ->
            if (code.isNotEmpty()) {
                inputLanguage.value = code
                repository.preferences.writeString("InputTranslationLanguageCode", code)
            }
        }
    }

    /**
     * Returns at once; the translation, its save and the currentRecord update all happen later in
     * the launched coroutine.
     */
    fun translate(text: String, onError: (String) -> Unit) {
        viewModelScope.launch { TranslateAndSaveAction(this@TranslationViewModel, text, onError).run() }
    }

    /** The record the last translation stored becomes the shown one. */
    fun lastestData(record: TranslationRecord) {
        currentRecord.value = record
    }

    fun findCountry(languageCode: String): CountriesModel = repository.findCountryByCode(languageCode)

    fun speakTranslation(text: String) = repository.speak(inputLanguage.value, text)

    fun speakOutPutTranslation(text: String) = repository.speak(outputLanguage.value, text)

    /** Flips the shown record's favourite flag; does nothing while no record is shown. */
    fun updateFavouriteState(onResult: (String) -> Unit) {
        val record = currentRecord.value ?: return
        // The record is captured here, so the action works on the record shown at the time of the
        // call.
        viewModelScope.launch { UpdateFavouriteStateAction(record, this@TranslationViewModel, onResult).run() }
    }

    fun toggleFavourite(favourite: FavouriteTranslations) {
        viewModelScope.launch { ToggleFavouriteAction(this@TranslationViewModel, favourite).run() }
    }

    fun deleteRecord(id: Int) {
        viewModelScope.launch { DeleteRecordAction(this@TranslationViewModel, id).run() }
    }

    /** The input-change signal under the name the text watcher reads it by. */
    val isWaliThinking: MutableLiveData<Any> get() = liveData
}
