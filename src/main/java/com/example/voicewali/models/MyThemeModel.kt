package com.example.voicewali.models

import androidx.annotation.Keep

/**
 * One keyboard theme card: the theme's index, its background (drawable or colour), the key
 * background and text colour, the list it belongs to and whether it is the chosen one.
 */
@Keep
data class MyThemeModel(
    val themeId: Int,
    val bgDrawable: Int,
    val res2: Int,
    val res3: Int,
    val fragmentString: String,
    val selected: Boolean,
)
