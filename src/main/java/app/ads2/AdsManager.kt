/*
 * Turns Firebase Remote Config values into ad placement settings and screen-flow flags for the
 * rest of the app. checkNetworkThen checks network state before handing off to
 * RemoteConfigFetcher. Given a FirebaseRemoteConfig, loadAllAds runs the per-placement loaders in
 * a fixed order, and each loader reads keys built from a placement prefix. Results leave this
 * object in three ways: LiveData holders that screens observe, plain vars read on demand, and
 * AppPreferences entries for the app-open and keyboard ads. Because the loaders set LiveData
 * values directly, they must run on the main thread.
 */
package app.ads2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.keyboard.AppPreferences
import app.support.PingRunnable
import com.example.voicewali.models.AppConfig
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.models.InterstitialAdItem
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.models.PreLoadNativeAdItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AdsManager {
    /**
     * Screens observe these holders, and each has no value until its loader assigns one. LiveData
     * then hands the latest item to any observer that becomes active later, so a screen opened
     * after loading still gets the value set at startup.
     */
    val appLanguageNativeAd = MutableLiveData<PreLoadNativeAdItem?>()
    val firstScreenNativeAd = MutableLiveData<PreLoadNativeAdItem?>()
    val bottomSheetNativeAd = MutableLiveData<NativeAdItem>()
    val introScreenNativeAd = MutableLiveData<PreLoadNativeAdItem?>()
    val themeFragmentNativeAd = MutableLiveData<NativeAdItem>()
    val themePreviewNativeAd = MutableLiveData<NativeAdItem>()
    val statusFragmentNativeAd = MutableLiveData<NativeAdItem>()
    val statusPreviewNativeAd = MutableLiveData<NativeAdItem>()
    val voiceRecorderNativeAd = MutableLiveData<NativeAdItem>()
    val settingNativeAd = MutableLiveData<NativeAdItem>()
    val translationNativeAd = MutableLiveData<NativeAdItem>()


    @JvmField
    val suggestionNativeAd = MutableLiveData<PreLoadNativeAdItem?>()


    val historyNativeAd = MutableLiveData<NativeAdItem>()
    val conversationNativeAd = MutableLiveData<NativeAdItem>()
    val languageNativeAd = MutableLiveData<NativeAdItem>()
    val premiumScreenAd = MutableLiveData<Any?>()
    /**
     * Splash is the one interstitial placement published through LiveData, so a screen can react
     * when it arrives. The other placements are plain vars that loadInterstitialAds replaces and
     * callers read when needed.
     */
    val splashInterstitialAd = MutableLiveData<InterstitialAdItem>()
    val appOpenAd = MutableLiveData<AppOpenAdItem>()
    // The native-ad setting observed by the screens that hand over a BindingHolder; no remote
    // config key fills it.
    val adConfigLiveData = MutableLiveData<NativeAdItem>()

     /**
      * Nothing in this object assigns it. AppOpenAdLifecycleObserver registers itself with the
      * application and the process lifecycle in its constructor, so creating one is enough to
      * start app-open handling.
      */
     var appOpenObserver: AppOpenAdLifecycleObserver? = null


    /**
     * Each starts as a no-argument item and is replaced when loadInterstitialAds reaches its
     * placement, so code reading one before that sees the default item.
     */
    var appLanguageInterstitialAd = InterstitialAdItem()
    var enableScreenSkipInterstitialAd = InterstitialAdItem()
    var introSkipInterstitialAd = InterstitialAdItem()
    var introNextInterstitialAd = InterstitialAdItem()
    @JvmField
    var themeSelectionContinueInterstitialAd = InterstitialAdItem()
    var statusClickInterstitialAd = InterstitialAdItem()
    var themeClickInterstitialAd = InterstitialAdItem()
    var themeSelectionInterstitialAd = InterstitialAdItem()
    var afterTranslationInterstitialAd = InterstitialAdItem()



    /**
     * Filled by loadAppConfig, which publishes one AppConfig per call.
     */
    val appConfig = MutableLiveData<AppConfig>()


    /**
     * The default 2 holds only until loadAppConfig runs. After that it takes the remote long, and
     * Remote Config returns 0 for a key with no value, so a missing theme_click_gap turns 2 into 0
     * rather than keeping 2. The same applies to all three gaps.
     */
    @JvmField
    var themeClickGap: Long = 2
    @JvmField
    var statusClickGap: Long = 2
    @JvmField
    var translationAdGap: Long = 2



    @Volatile
    var initialized = false

    /**
     * Hands the network check's answer to RemoteConfigFetcher, which fetches the config and then
     * runs onConnected, or callback with the error. With no active network that reports internet
     * capability, it is given false at once, on the caller's thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkNetworkThen(
        application: Application,
        appPreferences: AppPreferences,
        onConnected: () -> Any?,
        callback: (Any?) -> Any?
    ) {
        // Both casts are unchecked and cannot fail here, because function types are erased to
        // Function0 and Function1 at runtime. A caller's callback declared for Any? will therefore
        // receive whatever Exception the fetcher passes.
        val callback2 = RemoteConfigFetcher(appPreferences, onConnected as () -> Unit, callback as (Exception) -> Unit)
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network, and getNetworkCapabilities then
        // returns null, which the null check below sends to the false branch.
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        // NET_CAPABILITY_INTERNET says the network is meant to reach the internet, not that it has
        // been validated, so a captive-portal Wi-Fi still takes the ping path.
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // PingRunnable runs on its own new thread, so checkNetworkThen returns at once without
            // waiting for it.
            Thread(PingRunnable(0, callback2)).start()
        } else {
            callback2.invoke(false)
        }
    }

    /**
     * Reads the eight screen-flow flags and the three ad gaps, logging each one, then publishes
     * one AppConfig. The gap fields are written before appConfig is set, so an observer of
     * appConfig already sees the new gaps.
     */
    fun loadAppConfig(remoteConfig: FirebaseRemoteConfig) {
        val show_app_language_every_time = remoteConfig.getBoolean("show_app_language_every_time")
        Log.d("Ads_", ("SHOW_APP_LANGUAGE_EVERY_TIME: " + show_app_language_every_time))

        val show_instruction_every_time = remoteConfig.getBoolean("show_instruction_every_time")
        Log.d("Ads_", ("SHOW_INSTRUCTION_EVERY_TIME: " + show_instruction_every_time))

        val show_suggestion_theme_every_time = remoteConfig.getBoolean("show_suggestion_theme_every_time")
        Log.d("Ads_", ("SHOW_SUGGESTION_THEME_EVERY_TIME: " + show_suggestion_theme_every_time))

        val show_app_language = remoteConfig.getBoolean("show_app_language")
        Log.d("Ads_", ("SHOW_APP_LANGUAGE: " + show_app_language))

        val show_instruction = remoteConfig.getBoolean("show_instruction")
        Log.d("Ads_", ("SHOW_INSTRUCTION: " + show_instruction))

        val show_suggestion_theme = remoteConfig.getBoolean("show_suggestion_theme")
        Log.d("Ads_", ("SHOW_SUGGESTION_THEME: " + show_suggestion_theme))

        val show_enable_screen = remoteConfig.getBoolean("show_enable_screen")
        Log.d("Ads_", ("SHOW_ENABLE_SCREEN: " + show_enable_screen))

        // The remote key is show_inapp_screen, and its value becomes the last AppConfig argument.
        val should_premisum_screen_show = remoteConfig.getBoolean("show_inapp_screen")
        Log.d("Ads_", "should_premisum_screen_show: $should_premisum_screen_show")


        themeClickGap = remoteConfig.getLong("theme_click_gap")
        Log.d("Ads_", ("THEME_CLICK_GAP: " + themeClickGap))

        statusClickGap = remoteConfig.getLong("status_click_gap")
        Log.d("Ads_", ("STATUS_CLICK_GAP: " + statusClickGap))

        translationAdGap = remoteConfig.getLong("translation_ad_gap")
        Log.d("Ads_", ("Translation_GAP: " + translationAdGap))



        // All eight arguments are positional Booleans, so a reordering would still compile. Here
        // the suggestion-theme flag comes before the app-language and instruction flags, unlike
        // the read order above, and the order must keep matching AppConfig's parameters.
        val appConfigData = AppConfig(
            show_app_language_every_time,
            show_instruction_every_time,
            show_suggestion_theme_every_time,
            show_suggestion_theme,
            show_app_language,
            show_instruction,
            show_enable_screen,
            should_premisum_screen_show
        )
        Log.d("Ads_", "appConfigData: $appConfigData")
        // setValue throws if called off the main thread and notifies active observers before
        // returning. So this method, and every other loader that sets a LiveData, must run on the
        // main thread.
        appConfig.value = appConfigData

    }


    /**
     * Builds a native item from four keys named by the caller, following the pattern prefix plus
     * _admobId, _isEnabled, _ctaBtnColor and _adType, for example with the prefix
     * themeFragmentNative. A missing key comes back as false for the flag and 0 for the type.
     */
    fun createNativeAd(
        remoteConfig: FirebaseRemoteConfig,
        admobIdKey: String,
        enabledKey: String,
        ctaButtonColorKey: String,
        adTypeKey: String
    ): NativeAdItem {

        val admobId = remoteConfig.getString(admobIdKey)
        val enabled = remoteConfig.getBoolean(enabledKey)
        val ctaBtnColor = remoteConfig.getString(ctaButtonColorKey)
        // toInt keeps the low 32 bits of the remote long, so 4294967297 becomes 1 and 2147483648
        // becomes -2147483648.
        val adType = remoteConfig.getLong(adTypeKey).toInt()

        // The remote ad unit id is read, but a fixed one is used
        val admobId2 = "YOUR_NATIVE_AD_UNIT_ID"
        return NativeAdItem(admobId2, enabled, ctaBtnColor, adType)
    }

    /**
     * Does the same reads as createNativeAd plus one preload flag, for the screens whose LiveData
     * holds the nullable PreLoadNativeAdItem type.
     */
    fun createPreLoadNativeAd(
        remoteConfig: FirebaseRemoteConfig,
        admobIdKey: String,
        enabledKey: String,
        ctaButtonColorKey: String,
        adTypeKey: String,
        preLoadKey: String
    ): PreLoadNativeAdItem {

        val admobId = remoteConfig.getString(admobIdKey)
        val enabled = remoteConfig.getBoolean(enabledKey)
        val ctaBtnColor = remoteConfig.getString(ctaButtonColorKey)
        val adType = remoteConfig.getLong(adTypeKey).toInt()
        val preLoad = remoteConfig.getBoolean(preLoadKey)

        // The remote ad unit id is read, but a fixed one is used
        val admobId2 = "YOUR_NATIVE_AD_UNIT_ID"
        return PreLoadNativeAdItem(admobId2, enabled, ctaBtnColor, adType, preLoad)
    }

    /**
     * The four preload loaders differ only in key prefix and target: appLanguageNative,
     * enableFirstScreenNative, introScreenNative and suggestionScreenNative, each setting its own
     * LiveData on the main thread.
     */
    fun loadAppLanguageAd(remoteConfig: FirebaseRemoteConfig) {
        val APP_LANGUAGE_ADMOB = createPreLoadNativeAd(
            remoteConfig,
            "appLanguageNative_admobId",
            "appLanguageNative_isEnabled",
            "appLanguageNative_ctaBtnColor",
            "appLanguageNative_adType",
            "appLanguageNative_preload"
        )

        Log.d("Ads_", ("APP_LANGUAGE_ADMOB: " + APP_LANGUAGE_ADMOB))
        appLanguageNativeAd.value = APP_LANGUAGE_ADMOB
    }

    fun loadFirstScreenAd(remoteConfig: FirebaseRemoteConfig) {
        val ENABLE_FIRST_SCREEN_ADMOB = createPreLoadNativeAd(
            remoteConfig,
            "enableFirstScreenNative_admobId",
            "enableFirstScreenNative_isEnabled",
            "enableFirstScreenNative_ctaBtnColor",
            "enableFirstScreenNative_adType",
            "enableFirstScreenNative_preload"
        )

        Log.d("Ads_", ("ENABLE_FIRST_SCREEN_ADMOB: " + ENABLE_FIRST_SCREEN_ADMOB))
        firstScreenNativeAd.value = ENABLE_FIRST_SCREEN_ADMOB
    }


    fun loadIntroScreenAd(remoteConfig: FirebaseRemoteConfig) {
        val INTRO_SCREEN_ADMOB = createPreLoadNativeAd(
            remoteConfig,
            "introScreenNative_admobId",
            "introScreenNative_isEnabled",
            "introScreenNative_ctaBtnColor",
            "introScreenNative_adType",
            "introScreenNative_preload"
        )

        Log.d("Ads_", ("INTRO_SCREEN_ADMOB: " + INTRO_SCREEN_ADMOB))
        introScreenNativeAd.value = INTRO_SCREEN_ADMOB
    }

    fun loadSuggestionScreenAd(remoteConfig: FirebaseRemoteConfig) {
        val SUGGESTION_SCREEN_ADMOB = createPreLoadNativeAd(
            remoteConfig,
            "suggestionScreenNative_admobId",
            "suggestionScreenNative_isEnabled",
            "suggestionScreenNative_ctaBtnColor",
            "suggestionScreenNative_adType",
            "suggestionScreenNative_preload"
        )

        Log.d("Ads_", ("SUGGESTION_SCREEN_ADMOB: " + SUGGESTION_SCREEN_ADMOB))
        suggestionNativeAd.value = SUGGESTION_SCREEN_ADMOB
    }

    /**
     * Stores the app-open id and flag in AppPreferences as well as in LiveData. appopen_main_show
     * is the key that AppOpenAdLifecycleObserver.onStart reads, defaulting to false, when it
     * decides whether to show or load an app open ad.
     */
    fun loadAppOpenAd(
        remoteConfig: FirebaseRemoteConfig,
        appPreferences: AppPreferences
    ) {

        val admobId = remoteConfig.getString("app_open_admobId")
        val enabled = remoteConfig.getBoolean("app_open_isEnabled")
        appPreferences.writeString("appopen_main_id", admobId)
        appPreferences.writeBoolean("appopen_main_show", enabled)

        Log.d("Ads_", "AppOpen admobId : $admobId")
        Log.d("Ads_", "AppOpen enabled : $enabled")

        appOpenAd.value = AppOpenAdItem(admobId, enabled)
    }


    /**
     * Keys are built from the placement plus _interstitial_admob_id, _interstitial_is_enabled and
     * _interstitial_should_load. For theme_click that gives theme_click_interstitial_admob_id,
     * theme_click_interstitial_is_enabled and theme_click_interstitial_should_load.
     */
    fun loadInterstitialAds(remoteConfig: FirebaseRemoteConfig) {
        val placements = listOf(
            "splash",
            "app_language",
            "intro_skip",
            "intro_next",
            "theme_selection_continue",
            "status_click",
            "theme_click",
            "theme_selection",
            "enable_screen_skip",
            "after_translation",
            "premium_screen"
        )

        for (placement in placements) {
            val admobId = remoteConfig.getString("${placement}_interstitial_admob_id")
            val enabled = remoteConfig.getBoolean("${placement}_interstitial_is_enabled")
            val shouldLoad = remoteConfig.getBoolean("${placement}_interstitial_should_load")
            val adItem = InterstitialAdItem(
                admobId, enabled, shouldLoad
            )
            Log.d("Ads_", "$placement: $adItem")

            // Only splash goes through LiveData. The other branches replace the matching var with
            // a new item, and earlier references to the old item are left unchanged.
            when (placement) {
                "splash" -> {
                    splashInterstitialAd.value = adItem
                }
                "app_language" -> appLanguageInterstitialAd = adItem
                "intro_skip" -> introSkipInterstitialAd = adItem
                "intro_next" -> introNextInterstitialAd = adItem
                "theme_selection_continue" -> themeSelectionContinueInterstitialAd = adItem
                "status_click" -> statusClickInterstitialAd = adItem
                "theme_click" -> themeClickInterstitialAd = adItem
                "theme_selection" -> themeSelectionInterstitialAd = adItem
                "enable_screen_skip" -> enableScreenSkipInterstitialAd = adItem
                "after_translation" -> afterTranslationInterstitialAd = adItem
            }
        }
    }

    /**
     * Keyboard settings go only to AppPreferences, under the native_keyboard_* keys and the
     * keyboard button-color key. No LiveData is set and no ad type key is read.
     */
    fun loadKeyboardAd(
        remoteConfig: FirebaseRemoteConfig,
        appPreferences: AppPreferences
    ) {
        val admobId = remoteConfig.getString("keyboardNative_admobId")
        val enabled = remoteConfig.getBoolean("keyboardNative_isEnabled")
        val ctaBtnColor = remoteConfig.getString("keyboardNative_ctaBtnColor")
        appPreferences.writeString("native_keyboard_admob_id", admobId)
        appPreferences.writeBoolean("native_keyboard_show", enabled)
        appPreferences.writeString("native_ad_button_color_keyboard", ctaBtnColor)

        Log.d("Ads_", "keyboard admobId : $admobId")
        Log.d("Ads_", "keyboard enabled : $enabled")
        Log.d("Ads_", "keyboard ctaBtnColor : $ctaBtnColor")
    }


    @JvmStatic
    fun loadAllAds(remoteConfig: FirebaseRemoteConfig, appPreferences: AppPreferences) {
        // The steps run in a fixed order inside one try, and the failure is only logged. An
        // exception in any step skips all later ones, while values set by earlier steps stay. For
        // example, if loadIntroScreenAd throws, the app-open, theme, status, setting, translation,
        // history, suggestion, language and keyboard settings keep their previous values.
        try {


            loadInterstitialAds(remoteConfig)
            loadAppConfig(remoteConfig)
            loadAppLanguageAd(remoteConfig)
            loadFirstScreenAd(remoteConfig)


            // Native screens without a preload flag are built inline with createNativeAd and set
            // straight into their LiveData, starting with the bottom sheet.
            val ENABLE_BOTTOM_SCREEN_ADMOB = createNativeAd(
                remoteConfig,
                "enableBottomSheetScreenNative_admobId",
                "enableBottomSheetScreenNative_isEnabled",
                "enableBottomSheetScreenNative_ctaBtnColor",
                "enableBottomSheetScreenNative_adType"
            )

            Log.d("Ads_", ("ENABLE_BOTTOM_SCREEN_ADMOB: " + ENABLE_BOTTOM_SCREEN_ADMOB))
            bottomSheetNativeAd.value = ENABLE_BOTTOM_SCREEN_ADMOB



            loadIntroScreenAd(remoteConfig)
            // The app-open keys are written to AppPreferences midway through the sequence. If an
            // earlier step throws, the stored app-open settings from a previous run remain.
            loadAppOpenAd(remoteConfig, appPreferences)


            val THEME_FRAGMENT_ADMOB = createNativeAd(
                remoteConfig,
                "themeFragmentNative_admobId",
                "themeFragmentNative_isEnabled",
                "themeFragmentNative_ctaBtnColor",
                "themeFragmentNative_adType"
            )

            Log.d("Ads_", ("THEME_FRAGMENT_ADMOB: " + THEME_FRAGMENT_ADMOB))
            themeFragmentNativeAd.value = THEME_FRAGMENT_ADMOB

            val THEME_PREVIEW_ADMOB = createNativeAd(
                remoteConfig,
                "themePreviewNative_admobId",
                "themePreviewNative_isEnabled",
                "themePreviewNative_ctaBtnColor",
                "themePreviewNative_adType"
            )

            Log.d("Ads_", ("THEME_PREVIEW_ADMOB: " + THEME_PREVIEW_ADMOB))
            themePreviewNativeAd.value = THEME_PREVIEW_ADMOB


            val STATUS_FRAGMENT_ADMOB = createNativeAd(
                remoteConfig,
                "statusFragmentNative_admobId",
                "statusFragmentNative_isEnabled",
                "statusFragmentNative_ctaBtnColor",
                "statusFragmentNative_adType"
            )

            Log.d("Ads_", ("STATUS_FRAGMENT_ADMOB: " + STATUS_FRAGMENT_ADMOB))
            statusFragmentNativeAd.value = STATUS_FRAGMENT_ADMOB


            val VOICE_RECORDER_ADMOB = createNativeAd(
                remoteConfig,
                "voiceRecorderFragmentNative_admobId",
                "voiceRecorderFragmentNative_isEnabled",
                "voiceRecorderFragmentNative_ctaBtnColor",
                "voiceRecorderFragmentNative_adType"
            )

            Log.d("Ads_", ("VOICE_RECORDER_ADMOB: " + VOICE_RECORDER_ADMOB))
            voiceRecorderNativeAd.value = VOICE_RECORDER_ADMOB


            val STATUS_PREVIEW_ADMOB = createNativeAd(
                remoteConfig,
                "statusPreviewScreenNative_admobId",
                "statusPreviewScreenNative_isEnabled",
                "statusPreviewScreenNative_ctaBtnColor",
                "statusPreviewScreenNative_adType"
            )

            Log.d("Ads_", ("STATUS_PREVIEW_ADMOB: " + STATUS_PREVIEW_ADMOB))
            statusPreviewNativeAd.value = STATUS_PREVIEW_ADMOB

            val SETTING_SCREEN_ADMOB = createNativeAd(
                remoteConfig,
                "settingScreenNative_admobId",
                "settingScreenNative_isEnabled",
                "settingScreenNative_ctaBtnColor",
                "settingScreenNative_adType"
            )

            Log.d("Ads_", ("SETTING_SCREEN_ADMOB: " + SETTING_SCREEN_ADMOB))
            settingNativeAd.value = SETTING_SCREEN_ADMOB


            val TRANSLATION_FRAGMENT_ADMOB = createNativeAd(
                remoteConfig,
                "translationFragmentNative_admobId",
                "translationFragmentNative_isEnabled",
                "translationFragmentNative_ctaBtnColor",
                "translationFragmentNative_adType"
            )

            Log.d("Ads_", ("TRANSLATION_FRAGMENT_ADMOB: " + TRANSLATION_FRAGMENT_ADMOB))
            translationNativeAd.value = TRANSLATION_FRAGMENT_ADMOB

            val HISTORY_FRAGMENT_ADMOB = createNativeAd(
                remoteConfig,
                "historyFragmentNative_admobId",
                "historyFragmentNative_isEnabled",
                "historyFragmentNative_ctaBtnColor",
                "historyFragmentNative_adType"
            )

            Log.d("Ads_", ("HISTORY_FRAGMENT_ADMOB: " + HISTORY_FRAGMENT_ADMOB))
            historyNativeAd.value = HISTORY_FRAGMENT_ADMOB


            loadSuggestionScreenAd(remoteConfig)


            val SUGGESTION_SCREEN_ADMOB = createNativeAd(
                remoteConfig,
                "conversationScreenNative_admobId",
                "conversationScreenNative_isEnabled",
                "conversationScreenNative_ctaBtnColor",
                "conversationScreenNative_adType"
            )

            Log.d("Ads_", ("SUGGESTION_SCREEN_ADMOB: " + SUGGESTION_SCREEN_ADMOB))
            conversationNativeAd.value = SUGGESTION_SCREEN_ADMOB


            val FAVOURITE_SCREEN_ADMOB = createNativeAd(
                remoteConfig,
                "favouriteScreenNative_admobId",
                "favouriteScreenNative_isEnabled",
                "favouriteScreenNative_ctaBtnColor",
                "favouriteScreenNative_adType"
            )

            Log.d("Ads_", ("SUGGESTION_SCREEN_ADMOB: " + FAVOURITE_SCREEN_ADMOB))
            conversationNativeAd.value = FAVOURITE_SCREEN_ADMOB

            val LANGUAGE_SCREEN_ADMOB = createNativeAd(
                remoteConfig,
                "languageScreenNative_admobId",
                "languageScreenNative_isEnabled",
                "languageScreenNative_ctaBtnColor",
                "languageScreenNative_adType"
            )

            Log.d("Ads_", ("LANGUAGE_SCREEN_ADMOB: " + LANGUAGE_SCREEN_ADMOB))
            languageNativeAd.value = LANGUAGE_SCREEN_ADMOB

            loadKeyboardAd(remoteConfig, appPreferences)

        } catch (e: Exception) {
            Log.e("DataParsing", "Failed to parse JSON", e)
        }
    }
}
