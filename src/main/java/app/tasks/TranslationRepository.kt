package app.tasks

import android.app.Application
import android.speech.tts.TextToSpeech
import app.ads2.AdsManager
import app.analytics.ConfigLambda
import app.analytics.LambdaDispatch
import app.ids.DrawableRes
import app.ids.StringIds
import app.keyboard.AppPreferences
import app.languages.LanguageRegistry
import app.support.LanguageCodes
import app.util.ToastUtils
import app.tts.TtsHelper
import app.translation.HistoryData
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.room.dao.ConversationRecordDao
import com.example.voicewali.room.dao.FavouriteTranslationDao
import com.example.voicewali.room.dao.TranslationRecordDao
import io.ktor.client.HttpClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import themes.MyThemes
import timber.log.Timber

class TranslationRepository(
    private val application: Application, val preferences: AppPreferences,
    extra: MyThemes, tree: Timber.Tree, val translationRecordDao: TranslationRecordDao,
    val favouriteTranslationDao: FavouriteTranslationDao, val conversationRecordDao: ConversationRecordDao,
    val httpClient: HttpClient, private val countriesProvider: LanguageRegistry,
    languageCodes: LanguageCodes, private val ttsHelper: TtsHelper
) {
    val STATUS_DATA = MutableStateFlow(StatusDataResponse(null, null))
    val STATUS_DATA_FLOW = STATUS_DATA.asStateFlow()
    val AIResponseStatusDATA = MutableStateFlow(StatusDataResponse(null, null))
    val AIResponseStatusDATA_FLOW = AIResponseStatusDATA.asStateFlow()
    val NORMAL = MutableStateFlow(StatusDataResponse(null, null))
    /** The status lists under the names the status screens read them by. */
    val savedList get() = STATUS_DATA
    val pendingList get() = AIResponseStatusDATA
    val statusList get() = NORMAL
    val lastStatus get() = STATUS_DATA_FLOW

    /** The status response last filed; loadCache takes it from the saved list. */
    var latestStatus: StatusDataResponse = StatusDataResponse(null, null)

    /** History rows kept for the history screen, newest first. */
    private val history = ArrayList<HistoryData?>()

    val context: Application get() = application

    private val _mode = MutableStateFlow(3)
    val mode = _mode.asStateFlow()

    fun isInstructionShown(): Boolean = preferences.preferences.getBoolean("isInstructionShow", false)
    fun isThemeSuggestionShown(): Boolean = preferences.readBoolean("SelctedThemeSugessionShow")

    fun translateCode(languageCode: String): String {
        val resId = LanguageCodes.languageMap[languageCode] as? Int
        // Codes missing from the map, and codes mapped to a plain name, are returned unchanged, so
        // "xx" yields "xx".
        return resId?.let { application.getString(it) } ?: languageCode
    }

    fun setupPlugins() {
        AdsManager.checkNetworkThen(application, preferences, ConfigLambda(3), LambdaDispatch(12))
    }

    /**
     * Unknown codes fall back to an English entry with code "en" rather than null.
     */
    fun findCountryByCode(languageCode: String): CountriesModel =
        countriesProvider.getLanguages().firstOrNull { languageCode == it.languageCode }
            ?: CountriesModel(application.getString(StringIds.english), DrawableRes.united_state_flag, "en")

    fun getDefaultApp(): Int = preferences.preferences.getInt("key_default_app", 0)
    /**
     * getString is nullable in its signature, so "en" is also the fallback for a stored null.
     */
    fun getSelectedLanguage(): String = preferences.preferences.getString("SelctedLanguage", "en") ?: "en"

    fun speak(language: String, text: String) {
        val context = ttsHelper.context
        if (!ttsHelper.isReady) {
            ToastUtils.showToast(context, context.getString(StringIds.device_not_supported))
        } else {
            // Both sides are lowercased with Locale.ROOT so the comparison does not depend on the
            // device locale.
            val requested = language.lowercase(Locale.ROOT)
            val cantonese = context.getString(StringIds.yue_hant_hk).lowercase(Locale.ROOT)
            // Cantonese is spoken with the generic Chinese voice
            val locale = if (requested == cantonese) Locale("zh") else Locale(language)
            val tts = ttsHelper.textToSpeech
            // Only an explicit LANG_NOT_SUPPORTED shows the toast; with a null engine nothing is
            // spoken and no toast appears.
            if (tts != null && tts.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtils.showToast(context, context.getString(StringIds.device_not_supported))
            } else {
                ttsHelper.textToSpeech?.let {
                    // Current speech is stopped and QUEUE_FLUSH drops anything queued, so only the
                    // newest text plays.
                    it.stop()
                    it.setLanguage(locale)
                    it.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }
        }
    }

    /**
     * Makes the cached state current for a screen that starts: the latest status and the history.
     */
    fun initialize() {
        loadCache()
    }

    fun loadCache() {
        STATUS_DATA.value.takeIf { it.saved != null || it.error != null }?.let { latestStatus = it }
    }

    fun loadHistory(): List<HistoryData?> = ArrayList(history)

    fun stopSpeaking() {
        val tts = ttsHelper.textToSpeech
        if (tts != null && tts.isSpeaking) {
            tts.stop()
        }
    }

    /**
     * Runs after the property initializers above, so the flows already exist when setupPlugins is
     * called.
     */
    init {
        Timber.plant(tree)
        // Defaults are written only while this flag is false, so later constructions do not
        // overwrite the user's own settings.
        if (!preferences.preferences.getBoolean("WaliUserChangeSetting", false)) {
            preferences.writeBoolean("prefKeyPreview", true)
            preferences.writeBoolean("prefPrediction", true)
        }
        setupPlugins()
    }

    /** The conversation screen's language pair, read back by ConversationViewModel. */
    fun markSaveInputLanguage(code: String) = preferences.writeString("InputConversationLanguageCode", code)

    fun markSaveOutputLanguage(code: String) = preferences.writeString("OutputConversationLanguageCode", code)

    /** The status scan as a flow: LOADING, then the images and the videos (or one error); file work on IO. */
    fun getStatuses(): Flow<StatusDataResponse> =
        flow { StatusFilesFlow(this@TranslationRepository).collectStatuses(this) }.flowOn(Dispatchers.IO)

    /** The languages the pickers list and filter by name. */
    val languageRegistry: LanguageRegistry get() = countriesProvider
}
