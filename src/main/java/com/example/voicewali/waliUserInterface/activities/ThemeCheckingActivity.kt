/*
 * Resolves the theme to preview from the extras or the saved preferences, focuses the test field,
 * and on Apply saves that same pair, shows a toast and closes. Back and the toolbar's navigation
 * each have their own handler. The theme-preview native ad is observed while the screen lives.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.ads.view.ActivityThemeCheckingBinding
import app.ads2.ActionHandler
import app.ads2.AdsManager
import app.dialog.DialogClickListener
import app.ids.StringIds
import app.inject.ObserverDelegate
import app.inject.ThemeCheckingActivityBase
import app.inject.ThemeCheckingBindingProvider
import app.keyboard.AppPreferences
import app.util.ToastUtils

/**
 * Tries a keyboard theme on a test field; Apply makes it the keyboard's theme. The theme comes in
 * the extras "themeId" and "fragmentString" (the saved one when they are absent).
 */
class ThemeCheckingActivity : ThemeCheckingActivityBase() {

    companion object {
        @JvmField
        var DEFAULT_STATE = 0
    }

    val binding: ActivityThemeCheckingBinding by lazy {
        ThemeCheckingBindingProvider(this, 0).invoke() as ActivityThemeCheckingBinding
    }

    /**
     * Enabled from the start, so back always just finishes, ahead of the default handling.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        binding.toolbar.setNavigationOnClickListener(DialogClickListener(this, 9))

        val preferences = AppPreferences.getInstance(this)
        // The two extras fall back independently. A caller that passes only one of them gets it
        // mixed with the saved value for the other.
        val themeId = intent.getIntExtra("themeId", preferences.readSelectedTheme())
        val fragmentString = intent.getStringExtra("fragmentString")
            ?: preferences.preferences.getString("WaliSelectedFragment", "SolidFragment")!!
        binding.btnApply.setOnClickListener {
            // Saves exactly the pair this screen was opened with, not anything chosen on the test
            // field.
            preferences.saveKeyboardTheme(themeId, fragmentString)
            ToastUtils.showToast(this, getString(StringIds.theme_applied))
            finish()
        }
        // Gives the test field focus, so input goes to it.
        binding.mainTv.requestFocus()

        AdsManager.themePreviewNativeAd.observe(this, ObserverDelegate(2, ActionHandler(this, 15)))
    }
}
