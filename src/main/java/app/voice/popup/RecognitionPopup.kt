/*
 * Shows speech-recognition status in a popup window. The status text, mic icon and animated bars
 * are nullable view fields assigned from outside, and each method acts only on those that are set.
 * Text colors are worked out at call time from two stored preferences read through
 * keyboardService: the selected fragment name, which defaults to SolidFragment, and the theme
 * number. keyboardService must therefore be assigned before any color change. showIdleState swaps
 * the bars for the icon, and stopRecognition halts the service's recognizer and the bars together.
 */
package app.voice.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.ids.ColorResources
import app.keyboard.AppPreferences
import app.keyboard.ui.KeyboardState
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.github.zagum.speechrecognitionview.RecognitionProgressView

/**
 * A PopupWindow subclass that has no views of its own to update until statusText, iconView and
 * progressView are assigned.
 */
class RecognitionPopup(context: Context) : PopupWindow(context) {
    /**
     * The closed flag and the button handlers are shared by every popup, not held per instance.
     */
    companion object {
        /**
         * Starts true, so every popup reads as closed until some code sets it to false.
         */
        var isClosed = true
        var backspaceHandler: KeyboardState? = null
        var micHandler: KeyboardState? = null
        var dotHandler: KeyboardState? = null
        var commaHandler: KeyboardState? = null
        var spaceHandler: KeyboardState? = null
    }

    lateinit var anchorView: View
    var isListening = false
    /**
     * Must be assigned before showStatus or showIdleState runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardService: WaliKeyboardService
    var statusText: TextView? = null
    var iconView: ImageView? = null
    var progressView: RecognitionProgressView? = null
    var pendingTint: KeyboardState? = null


    /**
     * For errors, SolidFragment with theme 3 gives black and any other theme gives red.
     * GradientFragment with theme 2 gives black, otherwise red, and any other fragment name gives
     * red. For non-errors, SolidFragment with theme 1 gives black and every other case gives
     * white. The color argument comes after a safe call, so no preference is read when statusText
     * is null.
     */
    fun showStatus(text: String, isError: Boolean) {
        statusText?.setTextColor(

            if (isError){
                // For example, if isError is true and the key was never stored, the name falls
                // back to SolidFragment, and theme 3 then picks black.
                if (AppPreferences.getInstance(keyboardService).preferences.getString(
                        "WaliSelectedFragment",
                        "SolidFragment"
                    ) == "SolidFragment"
                ) {

                    if (AppPreferences.getInstance(keyboardService)
                            .readSelectedTheme() == 3
                    ) keyboardService.getColor(ColorResources.black)


                    else keyboardService.getColor(ColorResources.red)

                } else if (AppPreferences.getInstance(keyboardService).preferences.getString(
                        "WaliSelectedFragment",
                        "SolidFragment"
                    ) == "GradientFragment"
                ) {
                    if (AppPreferences.getInstance(keyboardService)
                            .readSelectedTheme() == 2
                    ) keyboardService.getColor(ColorResources.black)

                    else keyboardService.getColor(ColorResources.red)

                } else
                    keyboardService.getColor(ColorResources.red)

            }
            else{
                if (AppPreferences.getInstance(keyboardService).preferences.getString(
                        "WaliSelectedFragment",
                        "SolidFragment"
                    ) == "SolidFragment"
                ) {

                    if (AppPreferences.getInstance(keyboardService)
                            .readSelectedTheme() == 1
                    ) keyboardService.getColor(ColorResources.black)


                    else keyboardService.getColor(ColorResources.white)

                } else
                    keyboardService.getColor(ColorResources.white)

            }
        )
        // The color is set before the text, so the new text appears in the color just chosen.
        statusText?.text = text
    }

    /** Stops the recognizer and the bars; the popup itself stays as it is. */
    fun stopRecognition() {
        // Also reads keyboardService, so the same assignment rule applies here; a null recognizer
        // is skipped.
        keyboardService.speechRecognizer?.stopListening()
        progressView?.stop()
    }

    fun setMicEnabled(enabled: Boolean) {
        iconView?.isEnabled = enabled
    }

    /**
     * Hides the popup, then stops progressView and plays it again at once, so the bars are left
     * playing rather than halted.
     */
    fun dismissProgress() {
        dismiss()
        progressView?.stop()
        progressView?.play()
    }

    /**
     * Hides the bars and shows the mic icon; the status text itself is not changed. With error
     * set, SolidFragment maps themes 0 and 1 to red, themes 2 and 3 to black and any other to red.
     * GradientFragment gives black only for theme 2. Without error, both arms of the theme check
     * return white, so every case gives white.
     */
    fun showIdleState(error: Boolean) {
        progressView?.visibility = View.GONE
        iconView?.visibility = View.VISIBLE
        statusText?.setTextColor(
            if (error) if (AppPreferences.getInstance(keyboardService).preferences.getString(
                    "WaliSelectedFragment",
                    "SolidFragment"
                ) == "SolidFragment"
            ) {
                when (AppPreferences.getInstance(keyboardService)
                    .readSelectedTheme()) {
                    0 -> keyboardService.getColor(ColorResources.red)
                    1 -> keyboardService.getColor(ColorResources.red)
                    2 -> keyboardService.getColor(ColorResources.black)
                    3 -> keyboardService.getColor(ColorResources.black)
                    else -> keyboardService.getColor(ColorResources.red)
                }


            } else if (AppPreferences.getInstance(keyboardService).preferences.getString(
                    "WaliSelectedFragment",
                    "SolidFragment"
                ) == "GradientFragment"
            ) {
                if (AppPreferences.getInstance(keyboardService)
                        .readSelectedTheme() == 2
                ) keyboardService.getColor(ColorResources.black)
                else keyboardService.getColor(ColorResources.red)


            } else
                keyboardService.getColor(ColorResources.red)
            else if (AppPreferences.getInstance(keyboardService).preferences.getString(
                    "WaliSelectedFragment",
                    "SolidFragment"
                ) == "SolidFragment"
            ) {
                if (AppPreferences.getInstance(keyboardService)
                        .readSelectedTheme() == 0
                ) keyboardService.getColor(ColorResources.white)
                else keyboardService.getColor(ColorResources.white)


            } else
                keyboardService.getColor(ColorResources.white)
        )
    }
}
