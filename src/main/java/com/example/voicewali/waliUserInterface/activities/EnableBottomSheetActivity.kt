/*
 * Shows the keyboard enable sheet and wires its enable, switch and activate buttons and the
 * transparent backdrop to EnableSheetClickListener variants. It also shows the bottom-sheet native
 * ad from AdsManager. The setup state is refreshed on create and again on every resume.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.view.ActivityEnableBottomSheetBinding
import app.ads2.AdsManager
import app.inject.EnableBottomSheetActivityBase
import app.inject.EnableBottomSheetScreenInit
import app.inject.EnableSheetClickListener
import app.inject.EnableSheetResultHandler
import app.inject.ObserverDelegate
import app.setup.KeyboardSetupTracker
import kotlinx.coroutines.Job

/**
 * The sheet that asks to enable the keyboard in the system settings, then to switch to it.
 */
class EnableBottomSheetActivity : EnableBottomSheetActivityBase() {

    val binding: ActivityEnableBottomSheetBinding by lazy {
        EnableBottomSheetScreenInit(this, 1).invoke() as ActivityEnableBottomSheetBinding
    }

    /** True while a watcher waits for the keyboard to be enabled. */
    var isActive = false

    /** The latest status check, relaunched after each click. */
    var coroutineJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        KeyboardSetupTracker.refresh(this)
        binding.btnEnableKeyboard.setOnClickListener(EnableSheetClickListener(this, 2))
        binding.btnSwitchKeyboard.setOnClickListener(EnableSheetClickListener(this, 0))
        // The switch and activate buttons share the same click action.
        binding.btnActivate.setOnClickListener(EnableSheetClickListener(this, 0))
        binding.imageTransparency.setOnClickListener(EnableSheetClickListener(this, 1))
        // Observing with this activity as owner stops updates once it is destroyed.
        AdsManager.bottomSheetNativeAd.observe(this, ObserverDelegate(1, EnableSheetResultHandler(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        // Refreshed again on return, since the user may have changed the keyboard in the system
        // settings meanwhile.
        KeyboardSetupTracker.refresh(this)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
