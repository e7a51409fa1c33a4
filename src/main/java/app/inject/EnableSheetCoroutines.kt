/*
 * Suspend helpers for EnableBottomSheetActivity that read the keyboard's setup step through
 * KeyboardSetupTracker.refresh.
 */
package app.inject

import androidx.lifecycle.lifecycleScope
import app.setup.KeyboardSetupStep
import app.setup.KeyboardSetupTracker
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Checks once a second whether the keyboard has been enabled; once it has, opens the switch
 * screen. Ends with the activity's lifecycle.
 */
suspend fun imeEnablerCoroutine(activity: EnableBottomSheetActivity) {
    // Checks isActive on each round, and delay is cancellable, so cancelling the caller's job
    // stops the polling.
    while (coroutineContext.isActive) {
        // Any step other than KEYBOARD_ENABLE ends the wait.
        if (KeyboardSetupTracker.refresh(activity) != KeyboardSetupStep.KEYBOARD_ENABLE) {
            activity.isActive = false
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(
                block = OpenKeyboardSwitchCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
            )
            // Returning ends the loop, so the switch coroutine is launched only once.
            return
        }
        delay(1000)
    }
}

/** Reads the keyboard's setup step again. */
suspend fun enableSheetCoroutine(activity: EnableBottomSheetActivity) {
    KeyboardSetupTracker.refresh(activity)
}
