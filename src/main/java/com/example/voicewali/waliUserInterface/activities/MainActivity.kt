package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import app.inject.MainActivityBase
import com.example.voicewali.R

/**
 * Home: the app's main screen, whose pages come in later.
 */
class MainActivity : MainActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    companion object {
        /** The page home opens on. */
        @JvmField
        var initialIndex = 0
    }
}
