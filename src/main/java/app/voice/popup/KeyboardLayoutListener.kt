/*
 * Reacts to global layout passes, chosen by kind. Kind 0 sizes the emoji popup to the soft
 * keyboard's height and shows it the first time. Kind 1 sizes the recognition popup and starts or
 * stops listening as the keyboard appears or hides. Any other kind makes the keyboard service's
 * view lay out and redraw again. The keyboard height comes from IME insets on API 30 and later,
 * and otherwise from the screen height minus the visible frame and the status bar.
 */
package app.voice.popup

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.example.voicewali.waliKeyboardService.WaliKeyboardService

class KeyboardLayoutListener(
    @kotlin.jvm.JvmField val target: Any,
    @kotlin.jvm.JvmField val kind: Int
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val rect = android.graphics.Rect()
                val popup = target as EmojiPickerPopup
                // Without a window token the popup cannot be shown yet, so kind 0 does nothing on
                // this pass and waits for a later layout.
                if (popup.rootView.windowToken != null) {
                    val root = popup.rootView
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        val insets = root.rootWindowInsets
                        val imeInsets = if (insets != null) insets.getInsets(android.view.WindowInsets.Type.ime()) else null
                        if (imeInsets != null) {
                            // Only the bottom inset carries the keyboard; for example, insets with
                            // top 0 and bottom 840 give a height of 840.
                            val keyboardHeight = imeInsets.bottom - imeInsets.top
                            // Heights of 100 px or less are treated as no keyboard, so the popup
                            // is neither shown nor resized.
                            if (keyboardHeight > 100) {
                                // The popup spans the full width.
                                popup.width = ViewGroup.LayoutParams.MATCH_PARENT
                                popup.height = keyboardHeight
                                if (popup.isInitialized) {
                                    // The popup is shown once, then isInitialized is cleared so
                                    // later layouts only resize it.
                                    popup.showAtLocation(popup.rootView, Gravity.BOTTOM, 0, 0)
                                    popup.isInitialized = false
                                } else {
                                    // -1 leaves the width as it is and changes only the height.
                                    popup.update(-1, keyboardHeight)
                                }
                            }
                        }
                    } else {
                        // On older releases the height is worked out instead. With a screen height
                        // of 2400 and a visible frame 1500 tall, the difference is 900; with a 63
                        // px status bar the keyboard height is 837, which passes the 100 px test.
                        root.getWindowVisibleDisplayFrame(rect)
                        val metrics = android.util.DisplayMetrics()
                        val ctx = popup.keyboardService
                        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        wm.defaultDisplay.getMetrics(metrics)
                        val heightDiff = metrics.heightPixels - (rect.bottom - rect.top)
                        // If the status bar dimension is not found, the identifier is 0 and the
                        // whole difference is taken as the keyboard height.
                        val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                        var keyboardHeight = heightDiff
                        if (resourceId > 0) {
                            keyboardHeight = heightDiff - ctx.resources.getDimensionPixelSize(resourceId)
                        }
                        if (keyboardHeight > 100) {
                            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
                            popup.height = keyboardHeight
                            if (popup.isInitialized) {
                                popup.showAtLocation(popup.rootView, Gravity.BOTTOM, 0, 0)
                                popup.isInitialized = false
                            } else {
                                popup.update(-1, keyboardHeight)
                            }
                        }
                    }
                    return
                }
            }
            1 -> {
                val rect = android.graphics.Rect()
                val popup = target as RecognitionPopup
                popup.anchorView.getWindowVisibleDisplayFrame(rect)
                val metrics = android.util.DisplayMetrics()
                val ctx = popup.keyboardService
                val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // getRealMetrics includes system bars in the screen height, whereas the emoji
                // branch uses getMetrics, so the two kinds can reach different heights on the same
                // screen.
                wm.defaultDisplay.getRealMetrics(metrics)
                val heightDiff = metrics.heightPixels - (rect.bottom - rect.top)
                var keyboardHeight = heightDiff
                var resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    // The identifier comes from the service's resources, but the size is read
                    // through the anchor view's resources.
                    keyboardHeight = heightDiff - popup.anchorView.resources.getDimensionPixelSize(resourceId)
                }
                // The same 100 px test decides between the keyboard being shown and hidden. When
                // it is shown, the popup is marked as listening on every layout pass.
                if (keyboardHeight > 100) {
                    popup.width = ViewGroup.LayoutParams.MATCH_PARENT
                    popup.height = keyboardHeight
                    var listening = popup.isListening
                    // The shared closed flag is cleared only on the shown-layout pass that finds
                    // the popup not yet listening with a pending tint.
                    if (!listening && popup.pendingTint != null) {
                        RecognitionPopup.isClosed = false
                    }
                    popup.isListening = true
                } else {
                    // Keyboard hidden: stop any running recognition.
                    popup.isListening = false
                    val pending = popup.pendingTint
                    if (pending != null) {
                        // Stopping needs both the speech recognizer and the recognition view of
                        // the service behind the pending tint; the shared closed flag is set only
                        // after both are stopped.
                        val keyboard = pending.service
                        keyboard.speechRecognizer!!.stopListening()
                        keyboard.recognitionView!!.stop()
                        RecognitionPopup.isClosed = true
                    }
                }
                return
            }
            else -> {
                // The keyboard view may be null; then neither a new layout nor a redraw is
                // requested.
                val ime = target as WaliKeyboardService
                ime.keyboardView?.let { it.requestLayout() }
                ime.keyboardView?.let { it.invalidate() }
                return
            }
        }
    }
}
