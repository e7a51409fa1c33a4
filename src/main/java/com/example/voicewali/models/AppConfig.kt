package com.example.voicewali.models

import androidx.annotation.Keep

/**
 * Screen flags read from remote config: which onboarding screens are shown, and whether the
 * "all time" ones are shown on every start rather than only the first.
 */
@Keep
data class AppConfig(
    val showAppLangaugeAllTime: Boolean,
    val showInstructionAllTime: Boolean,
    val showSugessionThemeAllTime: Boolean,
    val showSuggestionTheme: Boolean,
    val showAppLangauge: Boolean,
    val showInstruction: Boolean,
    val showEnableScreen: Boolean,
    val shouldPremiumScreenShow: Boolean,
)
