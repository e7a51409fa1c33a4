/*
 * Works out off the main thread whether the cursor position calls for capitalisation and stores
 * the answer in the service's shiftLocked flag. It does nothing unless editor info was supplied
 * and the view still shows the service's current keyboard. It must be called from a coroutine, and
 * a missing current editor yields false.
 */
package app.keyboard.ui

import android.text.InputType
import android.util.Log
import android.view.inputmethod.EditorInfo
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShiftStateUpdater(
private val info: EditorInfo?,
private val service: WaliKeyboardService
) {

     suspend fun update() {
        val editorInfo = info ?: return
        val view = service.keyboardView
        if (view == null || service.currentKeyboard != view.keyboard) {
            return
        }

        Log.d("texst_________", "awsUpdateShiftKeyState: 1111111111111")

        val isShifted = withContext(Dispatchers.Default) {
            val current = service.currentInputEditorInfo ?: return@withContext null
            val hasType = current.inputType != InputType.TYPE_NULL
            val shouldShift =
                hasType &&
                        service.currentInputConnection
                            .getCursorCapsMode(editorInfo.inputType) != 0

            // For any input type other than 160, the view is unshifted on the main thread,
            // whatever shouldShift is.
            if (editorInfo.inputType != 160) {
                withContext(Dispatchers.Main) { service.keyboardView!!.isShifted = false }
            }
            shouldShift
        } ?: false

        service.shiftLocked = isShifted
    }
}
