package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import app.inject.PermissionActivityBase
import app.keyboard.AppPreferences
import com.example.voicewali.R

/**
 * Asks for the microphone permission; the keyboard opens it with extra "call" = "service".
 */
class PermissionWaliActivity : PermissionActivityBase() {

    /** Set by the injector before onCreate. */
    lateinit var tinyDataBase: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_wali)
    }
}
