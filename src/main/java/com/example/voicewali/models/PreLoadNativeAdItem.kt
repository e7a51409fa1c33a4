package com.example.voicewali.models

import androidx.annotation.Keep

/**
 * A native ad placement that may be loaded ahead of its screen; preLoad says whether it is.
 */
@Keep
data class PreLoadNativeAdItem(
    val admobId: String,
    val isEnable: Boolean,
    val ctaBtnColor: String,
    val adType: Int,
    val preLoad: Boolean,
)
