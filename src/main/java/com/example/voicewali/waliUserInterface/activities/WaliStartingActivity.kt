package com.example.voicewali.waliUserInterface.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ads2.AdsManager
import app.inject.StartingViewModelFactoryProvider
import app.inject.StartingViewModelStoreProvider
import app.inject.WaliStartingActivityBase
import app.support.MapCache
import app.translation.StartupViewModel
import com.example.voicewali.R
import com.example.voicewali.models.AppConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The splash: shows the app's name while the screen flags arrive, then picks the first screen
 * (app language, intro, enable keyboard, theme suggestion or home) and opens it.
 */
class WaliStartingActivity : WaliStartingActivityBase() {

    /** What the start came from: a notification's type, or "SPLASH" / empty for a plain start. */
    var intentType: String = ""

    val viewModel: StartupViewModel by viewModels(
        StartingViewModelStoreProvider(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        StartingViewModelFactoryProvider(this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
    )

    // The screen flags of the app config: the "all time" ones show a screen on every start.
    var isSplashShown = false
    var isPermissionChecked = false
    var isServiceStarted = false
    var isDataLoaded = false
    var isNetworkReady = false
    var isNavigated = false
    var showEnableScreen = false

    private var routed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wali_starting)
        intentType = intent.getStringExtra("NotificationType") ?: ""

        AdsManager.appConfig.observe(this) { config -> onAppConfig(config) }
        AdsManager.loadAppConfig(FirebaseRemoteConfig.getInstance())
    }

    private fun onAppConfig(config: AppConfig?) {
        config?.let {
            isSplashShown = it.showAppLangaugeAllTime
            isPermissionChecked = it.showInstructionAllTime
            isServiceStarted = it.showSugessionThemeAllTime
            isDataLoaded = it.showAppLangauge
            isNetworkReady = it.showInstruction
            isNavigated = it.showSuggestionTheme
            showEnableScreen = it.showEnableScreen
        }
        if (routed) return
        routed = true
        MapCache.cache.remove("START_SCREEN")
        viewModel.repository.preferences.writeBoolean("UserFirstTime", false)
        chooseStartScreen()
        startActivity(Intent(this, nextScreen()))
        finish()
    }

    /**
     * A notification's type wins over the onboarding chain; a plain start walks the chain and
     * stops at the first screen still due.
     */
    private fun chooseStartScreen() {
        @Suppress("UNCHECKED_CAST")
        val cache = MapCache.cache as HashMap<String, Any>
        val repository = viewModel.repository
        if (intentType.isNotEmpty() && intentType != "SPLASH") {
            when (intentType) {
                "STATUS" -> cache["frgamnetNo"] = 1
                "TRANSLATION" -> cache["frgamnetNo"] = 2
                "RECORDER" -> cache["frgamnetNo"] = 3
                "IN_APP_PURCHASE" -> cache["START_SCREEN"] = "IN_APP_PURCHASE"
            }
        } else if ((!repository.preferences.getBoolean("SelctedLanguageShowe") || isSplashShown) && isDataLoaded) {
            cache["START_SCREEN"] = "APP_LANGUAGE"
            cache["ACTIVITY_NAME"] = WaliStartingActivity::class.java.name
        } else if ((!repository.isInstructionShown() || isPermissionChecked) && isNetworkReady) {
            cache["START_SCREEN"] = "INTO"
            cache["ACTIVITY_NAME"] = WaliStartingActivity::class.java.name
        } else if (!isKeyboardEnabled() && showEnableScreen) {
            cache["START_SCREEN"] = "ENABLE_SWITCH"
        } else if ((!repository.isThemeSuggestionShown() || isServiceStarted) && isNavigated) {
            cache["START_SCREEN"] = "SUGGESTION_THEME"
            cache["ACTIVITY_NAME"] = WaliStartingActivity::class.java.name
        }
    }

    private fun nextScreen(): Class<*> = when (MapCache.cache["START_SCREEN"]) {
        "APP_LANGUAGE" -> AppLanguageActivity::class.java
        "INTO" -> IntoActivity::class.java
        "ENABLE_SWITCH" -> WaliEnableSwitchActivity::class.java
        "SUGGESTION_THEME" -> SugessionThemeActivity::class.java
        else -> MainActivity::class.java
    }

    /** The keyboard counts as set up once it is among the enabled input methods. */
    private fun isKeyboardEnabled(): Boolean {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        return imm.enabledInputMethodList.any { it.packageName == packageName }
    }
}
