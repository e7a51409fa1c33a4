/*
 * Requests RECORD_AUDIO through the activity-result API on the first creation only, and finishes
 * whether the permission was granted or denied.
 */
package com.example.voicewali.waliUserInterface.activities

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.inject.PermissionActivityBase
import app.keyboard.AppPreferences
import com.example.voicewali.R

/**
 * Asks for the microphone permission; the keyboard opens it with extra "call" = "service".
 * The screen closes once the user has answered.
 */
class PermissionWaliActivity : PermissionActivityBase() {

    /** Set by the injector before onCreate. */
    lateinit var tinyDataBase: AppPreferences

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. The callback ignores the granted flag and only finishes.
     */
    val recordPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_wali)
        // A recreated activity, such as after rotation, skips the launch. A request already
        // pending still delivers its result to this registered launcher.
        if (savedInstanceState == null) {
            recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
}
