package com.example.voicewali.models

import androidx.annotation.Keep

/** One entry of the app-language list: its shown name, its language code and its flag. */
@Keep
data class LanguageSelection(val name: String, val languageCode: String, val flagInt: Int)
