/*
 * Turns a press into an immediate click plus a delayed task. Each press posts the task for the
 * pressed view and later events cancel it, so the task runs only when the press is held for the
 * hold delay.
 */
package app.voice.popup

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.dispatch2.DispatchTask

class RepeatTouchListener(@kotlin.jvm.JvmField val listener: ShiftClickListener?) : android.view.View.OnTouchListener {

    @kotlin.jvm.JvmField var currentView: android.view.View? = null
    @kotlin.jvm.JvmField val handler = Handler(Looper.getMainLooper())
    @kotlin.jvm.JvmField val longPressRunnable = DispatchTask(this, 3)
    @kotlin.jvm.JvmField val holdDelay = 1000
    @kotlin.jvm.JvmField val tolerance = 50

    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
        return when (event.action) {
            // On ACTION_DOWN the task is posted with the view as its token, 1000 ms after now, and
            // the click fires at once. Returning true keeps the later events of this gesture
            // coming to this listener.
            0 -> {
                currentView = view
                val runnable = longPressRunnable
                handler.removeCallbacks(runnable)
                handler.postAtTime(runnable, currentView, SystemClock.uptimeMillis() + holdDelay)
                listener!!.onClick(view)
                true
            }
            1, 3, 4 -> {
                // Up, cancel and outside remove everything posted with the view token, so a
                // release before 1000 ms stops the task from running.
                handler.removeCallbacksAndMessages(currentView)
                currentView = null
                true
            }
            else -> false
        }
    }
}
