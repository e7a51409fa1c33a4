package com.example.voicewali.models

import androidx.annotation.Keep

/** The app-open ad setting: its unit id and whether it is shown. */
@Keep
data class AppOpenAdItem(
    val admobId: String,
    val show: Boolean,
)
