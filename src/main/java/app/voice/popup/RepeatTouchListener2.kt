/*
 * Runs clickAction as soon as a view is pressed, then posts repeatRunnable on the main-thread
 * handler one second later, tagged with the pressed view. Lifting or cancelling the touch removes
 * every post tagged with that view.
 */
package app.voice.popup

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.analytics.LambdaDispatch
import app.dispatch2.DispatchTask

class RepeatTouchListener2(
    val clickAction: LambdaDispatch
) : View.OnTouchListener {

    val handler = Handler(Looper.getMainLooper())
    var pressedView: View? = null

    private val repeatRunnable = DispatchTask(this,4)

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedView = view
                // Cleared first so that a second press never leaves two delayed posts pending.
                handler.removeCallbacks(repeatRunnable)
                handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + 1000L)
                clickAction.invoke(view)
                true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacksAndMessages(pressedView)
                pressedView = null
                true
            }

            else -> false
        }
    }
}
