package com.example.voicewali.models

import androidx.annotation.Keep

/**
 * One native ad placement read from remote config. adType picks the layout; ctaBtnColor is a
 * colour string for the call-to-action button.
 */
@Keep
data class NativeAdItem(
    val admobId: String,
    val isEnable: Boolean,
    val ctaBtnColor: String = "#2567FC",
    val adType: Int = 0,
)
