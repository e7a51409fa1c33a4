package com.example.voicewali.models

import androidx.annotation.Keep

/**
 * One interstitial placement: show allows showing it, shouldLoadNext allows loading one.
 * The defaults leave the placement off until remote config is read.
 */
@Keep
data class InterstitialAdItem(
    val admobId: String = "",
    val show: Boolean = false,
    val shouldLoadNext: Boolean = false,
)
