/*
 * Refreshes the keyboard setup step on create and on every regained window focus, because the user
 * returns from system settings or the input picker without an activity result. The first time the
 * step reads ACTIVATED, movedOn latches and the screen either opens the theme suggestion or hands
 * off to EnableSwitchHandler. The buttons and the app-open, config and native-ad observers all go
 * through EnableSwitchHandler kinds. The skip button first passes through the skip interstitial.
 */
package com.example.voicewali.waliUserInterface.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.view.EnableSwitchBinding
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.inject.EnableSwitchFactoryLookup
import app.inject.EnableSwitchHandler
import app.inject.EnableSwitchViewInvoker
import app.inject.EnableSwitchViewModelLookup
import app.inject.ObserverDelegate
import app.inject.WaliEnableSwitchActivityBase
import app.setup.KeyboardSetupStep
import app.setup.KeyboardSetupTracker
import app.translation.StartupViewModel

/**
 * Enable the keyboard in the system settings, then pick it; once it is active the user goes on.
 */
class WaliEnableSwitchActivity : WaliEnableSwitchActivityBase() {

    val binding: EnableSwitchBinding by lazy { EnableSwitchViewInvoker(this, 2).invoke() as EnableSwitchBinding }

    /**
     * viewModels is lazy, so the creation-extras and factory lookups run only when viewModel is
     * first read, which here is in onWindowFocusChanged.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: StartupViewModel by viewModels(
        EnableSwitchViewModelLookup(this, 1) as () -> CreationExtras,
        EnableSwitchFactoryLookup(this) as () -> ViewModelProvider.Factory,
    )

    val adPrefix = "ads_"
    @JvmField
    val logTag = "WaliEnableSwitchActivity"

    /** Set once the enable ad has had its one fallback load. */
    var isFirstLaunch = false

    // The app-config flags for the theme suggestion screen.
    var showThemeAllTime = false
    var showSuggestionTheme = false

    /** True while the settings screen is open and the 1 s check runs. */
    var isActive = false

    /**
     * Latches the move on, so repeated focus gains, for example after a dialog closes, do not
     * start the next screen twice.
     */
    private var movedOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        KeyboardSetupTracker.refresh(this)
        binding.btnClick.setOnClickListener { EnableSwitchHandler(this, 4).invoke(it) }
        binding.skipBtn.setOnClickListener {
            InterstitialAdHelper.showInterstitial(this, AdsManager.enableScreenSkipInterstitialAd, "enable_skip") {
                EnableSwitchHandler(this, 0).invoke(it)
            }
        }
        AdsManager.appOpenAd.observe(this, ObserverDelegate(5, EnableSwitchHandler(this, 2)))
        AdsManager.appConfig.observe(this, ObserverDelegate(5, EnableSwitchHandler(this, 3)))
        AdsManager.firstScreenNativeAd.observe(this, ObserverDelegate(5, EnableSwitchHandler(this, 1)))
    }

    /** Back from the settings or the picker: read the step again; once active, go on. */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus loss is ignored, for example while the settings screen covers this one.
        if (!hasFocus) return
        if (KeyboardSetupTracker.refresh(this) == KeyboardSetupStep.ACTIVATED && !movedOn) {
            movedOn = true
            // The suggestion opens only when showSuggestionTheme is set and the suggestion has not
            // been shown yet or showThemeAllTime is set. For example, already shown but with
            // showThemeAllTime true still opens it. With showSuggestionTheme false, the handler is
            // always used.
            if ((!viewModel.repository.isThemeSuggestionShown() || showThemeAllTime) && showSuggestionTheme) {
                startActivity(Intent(this, SugessionThemeActivity::class.java))
                // Finishing removes this screen, so back from the suggestion does not return to
                // it.
                finish()
            } else {
                // The null view makes this the same hand-off the skip button makes after its
                // interstitial.
                EnableSwitchHandler(this, 0).invoke(null)
            }
        }
    }
}
