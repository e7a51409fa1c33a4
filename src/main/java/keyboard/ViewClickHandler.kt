/*
 * Handles clicks from several kinds of views through one listener class, where mode picks a branch
 * and target and payload are cast to that branch's types. Mode 0 runs an action behind a 500 ms
 * debounce kept in ClickThrottle. Mode 2 commits a keyboard completion or suggestion for a tapped
 * word row. Any mode other than 0, 1 and 2 passes a language item's country model to a loading
 * holder's icon callback. A mode paired with the wrong target or payload types fails with
 * ClassCastException.
 */
package keyboard

import android.os.SystemClock
import android.util.Log
import android.view.View
import adapters.LanguageItem
import app.keyboard.ui.WordViewHolder
import app.ui.LoadingHolder
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.google.android.material.snackbar.Snackbar
import util.ClickThrottle

/**
 * [View.OnClickListener] shared by several click targets; [mode] selects the
 * action applied to the captured [target] and [payload].
 */
class ViewClickHandler(
    private val mode: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (View) -> Unit
                val clickedView = payload as View
                // The action gets the captured payload view, not the view passed to onClick.
                val throttledClick = { action(clickedView) }
                // ignore clicks that come within 500 ms of the last accepted one
                if (SystemClock.elapsedRealtime() - ClickThrottle.lastClickTime > 500) {
                    // The timestamp lives in ClickThrottle, so the debounce spans every handler
                    // that uses it. Clicks at 1000 ms and 1400 ms keep only the first, and one at
                    // 1600 ms passes (600 > 500). A click exactly 500 ms later is dropped because
                    // the test is strict.
                    ClickThrottle.lastClickTime = SystemClock.elapsedRealtime()
                    throttledClick.invoke()
                }
            }
            1 -> {
                // A snackbar action runs its listener, then dismisses the snackbar.
                (payload as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            2 -> {
                val service = target as WaliKeyboardService
                val holder = payload as WordViewHolder
                Log.d("logd__", ": click" + holder.layoutPosition)
                val layoutPosition = holder.layoutPosition
                // In fullscreen mode the row position indexes the editor-supplied completions. The
                // bounds check keeps a negative or too-large position away from the array, and
                // control then falls through to the composing-text path below.
                if (service.fullscreenMode) {
                    val completions = service.completions
                    if (completions != null && layoutPosition >= 0 && layoutPosition < completions.size) {
                        val info = completions[layoutPosition]
                        val s = "ci ->->->> $info"
                        println(s)
                        Log.d("logd__", "setText: $info")
                        service.currentInputConnection.commitCompletion(info)
                        // After the completion is committed, the shift state is refreshed for the
                        // current editor, and the return skips the suggestion commit.
                        service.updateShiftState(service.currentInputEditorInfo)
                        return
                    }
                }
                // Both branches set pendingCommit to "ADD_SPACE" and commit the suggestion at the
                // same row position, so the composing length changes only the log text.
                val builder = service.composing
                if (builder.length > 0) {
                    val out = System.out
                    val builder1 = StringBuilder("index ")
                    builder1.append(layoutPosition)
                    out.println(builder1.toString())
                    service.pendingCommit = "ADD_SPACE"
                    Log.d("logd__", "setText        11: $builder1")
                    val currentInputConnection = service.currentInputConnection
                    service.commitSuggestion(currentInputConnection, layoutPosition)
                } else if (builder.length == 0) {
                    val out = System.out
                    val builder1 = StringBuilder("index ")
                    builder1.append(layoutPosition)
                    out.println(builder1.toString())
                    Log.d("logd__", "setText        12: $builder1")
                    service.pendingCommit = "ADD_SPACE"
                    val currentInputConnection = service.currentInputConnection
                    service.commitSuggestion(currentInputConnection, layoutPosition)
                }
            }
            else -> (target as LoadingHolder).iconBinding.invoke((payload as LanguageItem).item as CountriesModel)
        }
    }
}
