/*
 * Handles the backspace key for the keyboard stored in the emoji popup's shared state, and sets
 * the shift state from the text it reads. It does nothing when no keyboard is stored.
 */
package app.voice.popup

import android.view.inputmethod.ExtractedTextRequest

class ShiftClickListener : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        val keyboard = EmojiPickerPopup.keyboardState?.service ?: return
        try {
            val ic = keyboard.currentInputConnection
            val extracted = ic.getExtractedText(ExtractedTextRequest(), 0)
            val text = extracted.text.toString()
            val length = text.length
            // Shift is decided on the text as read before deleting, and only when shift is not
            // locked. For "a", shift turns off and backspace then empties the field; for "", shift
            // turns on and nothing is deleted.
            if (!keyboard.shiftLocked) {
                if (length > 0) {
                    try {
                        keyboard.keyboardView!!.setShifted(false)
                    } catch (e: NullPointerException) {
                        keyboard.keyboardView!!.setShifted(true)
                    } catch (e: Exception) {
                        keyboard.keyboardView!!.setShifted(true)
                    }
                } else {
                    keyboard.keyboardView!!.setShifted(true)
                }
            }
            if (text != "") {
                keyboard.handleBackspace()
            }
        } catch (e: NullPointerException) {
            keyboard.handleBackspace()
        } catch (e: Exception) {
            keyboard.handleBackspace()
        }
    }
}
