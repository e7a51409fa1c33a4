/*
 * Runs one of several jobs on the object held in target, chosen by kind: a polling loop over an
 * EO, a guarded call to another Runnable, two press-and-hold repeat loops, an amplitude sampler, a
 * recording timer, and a pass of Room's invalidation refresh. Most kinds keep going by posting
 * this same instance back onto a Handler, so a loop ends only when its guard fails or the owner
 * removes the callback. Each branch casts target to the type it needs, so a target that does not
 * match kind throws ClassCastException, and any other kind does nothing.
 */
package app.dispatch2

import F0.p_2

import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.room.InvalidationTracker

import com.bytedance.sdk.openadsdk.core.rp.tV.EO
import com.example.voicewali.voiceRecoderData.AudioPlaybackService
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment

import app.voice.popup.RepeatTouchListener
import app.voice.popup.RepeatTouchListener2

/**
 * Runnable whose work is chosen by [kind]; each kind expects its own type of [target].
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The whole branch is skipped while p_2.IlO(target) is null, and then nothing reposts,
            // so the loop stops.
            1-> {
                val target = target as EO
                if (p_2.IlO(target) != null) {
                    val cl = target.cl()
                    if (cl > 0L && target.vCE() && p_2.MY(target) != Long.MIN_VALUE) {
                        try {

                            // On a match with cl, p_2.IlO receives the sum of p_2.tV and p_2.Cc,
                            // and the 400 threshold is checked only while p_2.EO is false; on a
                            // mismatch it receives 0 and false instead.
                            if (p_2.MY(target) == cl) {
                                if (!p_2.EO(target)) {
                                    if (p_2.tV(target) >= 400L) {
                                        p_2.IlO(target, 701, 800)
                                        p_2.IlO(target, true)
                                    }
                                }

                                p_2.IlO(target, p_2.tV(target) + p_2.Cc(target))
                            } else {
                                if (p_2.EO(target)) {
                                    p_2.MY(target, p_2.vCE(target) + p_2.tV(target))
                                    p_2.IlO(target, 702, 800)
                                    p_2.vCE(target)
                                    p_2.Bc(target)
                                }

                                p_2.IlO(target, 0L)
                                p_2.IlO(target, false)
                            }

                        } catch (e: Throwable) {
                            // Any Throwable from the block above is swallowed, so the steps below
                            // and the reschedule still run.
                            e.message
                        }
                    }
                    // Runs whether or not the block above was entered, but only when zPa is
                    // positive.
                    if (target.zPa() > 0L) {
                        if (p_2.MY(target) != cl)
                            p_2.IlO(target, cl, target.zPa())
                        p_2.EO(target, cl)
                    }
                    // While target.MY() is false the task reposts itself through p_2.lEW(target)
                    // after p_2.Cc(target) ms; once it is true there is no repost and p_2.IlO is
                    // called a last time with zPa twice.
                    if (!target.MY()) {
                        if (p_2.lEW(target) != null)
                            p_2.lEW(target)?.postDelayed(this, p_2.Cc(target))
                    } else {
                        p_2.IlO(target, target.zPa(), target.zPa())
                    }
                }
            }

            // Only Exception is caught and logged, so an Error thrown by the wrapped task still
            // escapes run.
            2 -> {
                try {
                    (target as Runnable).run()
                } catch (e: Exception) {
                    Log.e("Executor", "Background execution failure.", e)
                }
            }

            3-> {
                val target = target as RepeatTouchListener
                val o: View = target.currentView ?:return
                // The view doubles as the message token, so clearing its callbacks drops any
                // earlier queued repeat and only one stays pending.
                target.handler.removeCallbacksAndMessages(o)
                target.handler.postAtTime(this, target.currentView, SystemClock.uptimeMillis() + target.tolerance)
                // The next repeat is queued before the click runs. A later run returns at once if
                // currentView has been cleared.
                target.listener!!.onClick(o)
            }

            4 -> {
                val target= target as RepeatTouchListener2
                val o: View = target.pressedView ?:return
                target.handler.removeCallbacksAndMessages(o)
                // Same pattern as kind 3, but with a fixed 50 ms interval.
                target.handler.postAtTime(this, target.pressedView, SystemClock.uptimeMillis() + 50)

                target.clickAction.invoke(target.pressedView!!)
            }

            11 -> {
                val h = target as AudioPlaybackService
                // Samples only while isRecording is true and a recorder exists; if either check
                // fails the repost is skipped and the sampling loop ends.
                if (h.isRecording) {
                    val recorder = h.mediaRecorder
                    if (recorder != null) {
                        try {
                            System.currentTimeMillis()
                            val maxAmplitude = recorder.maxAmplitude
                            h.amplitudeList.add(maxAmplitude)

                            // The whole history is copied on every tick, so the array sent to
                            // amplitudesLiveData grows by one entry per updateInterval, for
                            // example ten entries after ten ticks.
                            val recordingIntArray = IntArray(h.amplitudeList.size)
                            for (i in 0 until h.amplitudeList.size) {
                                recordingIntArray[i] = h.amplitudeList[i]
                            }
                            Log.d("recordingIntArray_", "run: $recordingIntArray")

                            val listener = h.recordingListener
                            if (listener != null) {
                                (listener as MainActivity).viewModel.amplitudesLiveData.value = recordingIntArray
                            }
                        } catch (e2: IllegalStateException) {
                            // An IllegalStateException from the recorder is printed, and the tick
                            // still reschedules.
                            e2.printStackTrace()
                        }

                        h.handler.postDelayed(this, h.updateInterval)
                    }
                }

            }



            // Runs Room's refresh on whatever thread executes this task.
            14->{
                    notifyObservers()
            }

            17-> {
                val target = target as RecodeFragment
                val elapsedMillis = SystemClock.elapsedRealtime()

                val viewModel = target.recorderViewModel

                viewModel.playbackService
                // Whole seconds since startTime, truncated, so startTime must come from
                // elapsedRealtime. For 3,725,400 ms: 3725 s gives 1 h, 2 min, 5 s, shown as
                // "01:02:05".
                val elapsedTime = ((elapsedMillis - target.startTime) / 1000).toInt()
                val hours = elapsedTime / 3600
                val minutes = elapsedTime % 3600 / 60
                val seconds: Int = elapsedTime % 60

                // Hours are not wrapped at 24, so 90,000 s shows as "25:00:00".
                val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                (target.binding.content as TextView).text = time

                // There is no stop condition here, so the owner must remove this callback from
                // timerHandler to halt the timer.
                target.timerHandler.postDelayed(this, 1000)
            }



        }
    }

   private  fun notifyObservers() {
        // Room's own refresh pass: reads the modification log under the close lock and notifies
        // the observers of the invalidated tables.
        (target as InvalidationTracker).refreshRunnable.run()
    }
}
