/*
 * Wires both theme images and both radios, plus the continue button, to
 * ThemeSuggestionClickListener kinds. selectTheme records the choice and keeps the two radios in
 * step with it. continueWithTheme saves the choice and restarts the task at MainActivity. A
 * coroutine from AppCoroutineStarter runs in the lifecycle scope alongside the screen.
 */
package com.example.voicewali.waliUserInterface.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.view.ActivitySuggestionThemeBinding
import app.inject.AppCoroutineStarter
import app.inject.SuggestionThemeActivityBase
import app.inject.SuggestionThemeScreenInit
import app.inject.ThemeSuggestionClickListener
import app.keyboard.AppPreferences
import app.model.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Offers a dark or a light keyboard; Continue goes on after the interstitial.
 */
class SugessionThemeActivity : SuggestionThemeActivityBase() {

    val binding: ActivitySuggestionThemeBinding by lazy {
        SuggestionThemeScreenInit(this, 1).invoke() as ActivitySuggestionThemeBinding
    }

    /**
     * Defaults to dark, so the dark radio is checked on first show. The choice is not saved across
     * recreation, so a rotation resets it to dark.
     */
    var selectedTheme = ThemeMode.DARK_THEME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.darkThemeImage.setOnClickListener(ThemeSuggestionClickListener(this, 0))
        binding.lightThemeImage.setOnClickListener(ThemeSuggestionClickListener(this, 1))
        binding.darkThemeRadio.setOnClickListener(ThemeSuggestionClickListener(this, 2))
        binding.lightThemeRadio.setOnClickListener(ThemeSuggestionClickListener(this, 3))
        binding.btnContinue.setOnClickListener(ThemeSuggestionClickListener(this, 4))
        // Syncs the radios with the default before any tap.
        selectTheme(selectedTheme)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = AppCoroutineStarter(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun selectTheme(mode: ThemeMode) {
        selectedTheme = mode
        // Both radios are set on every call, so exactly one is checked for the dark and light
        // modes; a mode that is neither leaves both unchecked.
        binding.darkThemeRadio.isChecked = mode == ThemeMode.DARK_THEME
        binding.lightThemeRadio.isChecked = mode == ThemeMode.LIGHT_THEME
    }

    /**
     * Continue: the picked look becomes the keyboard's theme (solid 0 is the dark one, solid 1 the
     * light one), the suggestion counts as shown, and home opens in place of the onboarding.
     */
    fun continueWithTheme() {
        val preferences = AppPreferences.getInstance(this)
        // The enum ordinal is stored as the theme id with the solid fragment name, so reordering
        // ThemeMode changes which solid theme gets saved.
        preferences.saveKeyboardTheme(selectedTheme.ordinal, "SolidFragment")
        // Recorded before leaving, so later starts can tell that the suggestion was already shown.
        preferences.writeBoolean("SelctedThemeSugessionShow", true)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this screen and everything under it, so back
        // from home leaves the app and no finish() is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0

        @JvmField
        var defaultFlag = 0
    }
}
