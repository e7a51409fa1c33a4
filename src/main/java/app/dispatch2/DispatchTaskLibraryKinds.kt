// Library kinds of DispatchTask (R8-merged internals of an unidentified View helper, the Singular
// SDK, androidx core/customview/viewpager, OkHttp's TaskRunner and serial queues); not the
// project's code.
package app.dispatch2

import Z2.M_2
import Z2.N_2
import Z2.S
import Z2.Y_2
import Z2.d
import Z2.n_2
import Z2.o_2
import Z2.r
import Z2.t_2
import Z2.w_2
import A.i_2
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.customview.widget.ViewDragHelper
import androidx.viewpager.widget.ViewPager
import java.util.AbstractMap
import java.util.ArrayDeque
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.concurrent.formatDuration
import okhttp3.internal.concurrent.taskLog
import org.json.JSONException
import org.json.JSONObject
import app.delegate.HolderBinding
import app.delegate.HolderTask
import app.delegate.QueuedHolderTask
import chain.ChainStep
import chain.QueuedChainStep
import holder.QueryHolder
import pending.PendingRunner
import app.delegate.m
import sources.HolderSource
import steps.StepSource

/**
 * Runs the job chosen by kind, casting target to the type that job expects, so a target of any
 * other type makes the cast throw ClassCastException. Kinds not listed here, including 1 to 4, 11,
 * 14 and 17, all fall to the else branch and need a HolderSource target. Kind 12 may post this
 * same task again, and kind 16 may resubmit it through drainQueue.
 */
internal fun DispatchTask.libraryKinds() {
        when (kind) {
            0 -> {
                val supress = target as i_2

                // The flag is cleared under this DispatchTask's own monitor, not the target's, so
                // it only excludes other code that locks this same task.
                synchronized(this) {
                    supress.e = false
                }

                while (true) {
                    // Drains i_2.o completely before the attach check.
                    i_2.o.poll() ?: break
                }
                // When the view is detached, the listener i_2.p is registered and nothing else
                // runs. An attached view takes the else branch at once.
                if (!supress.g.isAttachedToWindow) {
                    // Removing before adding keeps the listener registered only once across
                    // repeated runs.
                    supress.g.removeOnAttachStateChangeListener(i_2.p)
                    supress.g.addOnAttachStateChangeListener(i_2.p)
                } else {
                    // h is true only while P() runs, so if this kind runs again from inside P() it
                    // calls T() instead of entering P() a second time. P() runs only when Q()
                    // returns true.
                    if (supress.h) supress.T()
                    else if (supress.Q()) {
                        supress.h = true; supress.P(); supress.h = false
                    }
                }
            }

            5-> {
                try{
                    // The nullable cast lets a null target reach the first branch. A target of
                    // another type throws ClassCastException, which the catch below passes to
                    // Y_2.c.
                    val target = target as S?
                    if(target == null){
                        d.b
                    }else if(target.d == null){
                        d.b
                    }else{
                        d.b
                    }
                }catch (e:Throwable){
                    d.b
                    Y_2.c(e)
                }

            }

            6->{

                // When S.p.l is false, the job ends before connectivity is checked or any payload
                // is read.
                if (!S.p.l) {
                    Z2.i_2.e
                    return
                }

                val target=target as Z2.i_2
                Y_2.b
                val cm = target.a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                // activeNetworkInfo is null when no network is active. That counts as
                // disconnected, so nothing is read or sent.
                val isConnected = networkInfo != null && networkInfo.isConnected
                if (isConnected) {
                    try {

                        val queue = target.b
                        // The next payload is read under the queue's monitor. Null means nothing
                        // is pending.
                        val postJson: String? = synchronized(queue) {
                            queue.a.l()
                        }
                        if (postJson == null) {
                            Z2.i_2.e
                            return
                        }
                        // If o_2.c cannot parse the payload, or anything later in this block
                        // throws, the catch below ends the job without calling target.c().
                        val api = o_2.c(postJson)
                        Z2.i_2.e

                        val settings = S.p
                        // Only when g(settings) returns true are the retry counter, the stored
                        // data and target.c() touched. Otherwise the job ends here.
                        if (api.g(settings)) {
                            val ctx: Context = target.a
                            // The counter key is built from api.e() in decimal, so e() = 42
                            // removes the key rc-42.
                            val id: String? = java.lang.Long.toString(api.e())
                            val sp: SharedPreferences = ctx.getSharedPreferences("pref_retry_count", 0)
                            // Clears this id's retry counter once g() accepts the payload.
                            // commit() writes it synchronously.
                            sp.edit().remove("rc-$id").commit()
                            val storedQueue = target.b
                            // This is the same queue monitor as the read above, so other code
                            // holding it cannot interleave with this database work.
                            synchronized(storedQueue) {
                                val store = storedQueue.a
                                val database = (store.b as N_2).writableDatabase
                                try {
                                    m.t(database)
                                } catch (e: Throwable) {
                                    // The database is closed on both the success and the failure
                                    // path.
                                    database.close()
                                    throw e
                                }
                                database.close()
                            }

                            // target.c() runs only after the database step succeeded. A throw from
                            // m.t skips it through the outer catch.
                            target.c()
                        }
                    } catch (e: Throwable) {
                        Z2.i_2.e
                        e.message
                    }
                } else {
                    Z2.i_2.e
                }
            }


            7 -> {
                // The finally releases q_2.d whether the removal and the store update succeed or
                // throw, so a failure here still gives back one permit on d.
                try {
                    val target = target as Z2.q_2
                    (target.e.target as r).h.remove(target.b)
                    // Between these two steps the key is already gone from h but still present in
                    // the store.
                    val iVar: t_2 = (target.e.target as r).i
                    val str: String = target.b
                    synchronized(iVar) {
                        t_2.c
                        iVar.a.b(str)
                    }
                } catch (th: Throwable) {
                    r.j
                    Y_2.c(th)
                } finally {
                    (target as Z2.q_2).d.release()
                }
            }


            8 -> {
            // thr keeps a throwable to log at the end. aReleased records whether a was already
            // released, so each exit path releases it at most once.
            var thr: Throwable? = null
            var aReleased = false
                val target=target as r
            try {
                // b is held for the whole batch and released after the wait. a is held only while
                // d is read.
                target.b.acquire()
                target.a.acquire()
            } catch (th: Throwable) {
                try {
                    r.j
                    Y_2.c(th)
                } catch (th2: Throwable) {
                    thr = th2
                }
            }
            if (thr == null) {
                try {
                    target.d = target.i.a()
                    target.a.release()
                    // aReleased is set right after the release, so the checks at the end do not
                    // release a a second time.
                    aReleased = true
                    r.j
                    target.h.size
                    // This one executor is shared by every entry's q_2, while each entry also gets
                    // its own executor below to run on.
                    val newSingleThreadExecutor = Executors.newSingleThreadExecutor()
                    // The keys are copied into an array first, so the filter walks a snapshot
                    // rather than the live key set of h.
                    @Suppress("UNCHECKED_CAST")
                    val objArr = (target.h as AbstractMap<String, *>).keys.toTypedArray()
                    val linkedList = LinkedList<String>()
                    // A key that is not valid JSON or lacks send_id throws JSONException. That
                    // ends the batch through the outer catch before any entry is dispatched.
                    for (i2 in objArr.indices) {
                        // Keys are JSON strings carrying send_id. Only entries whose send_id is
                        // below d are dispatched. For example, with d = 10, ids 7 and 9 go and 12
                        // stays.
                        if (JSONObject(objArr[i2]).getLong("send_id") < target.d) {
                            linkedList.add(objArr[i2])
                        }
                    }
                    val array = linkedList.toTypedArray()
                    // Starts with zero permits. Each dispatched task adds one when it finishes.
                    val semaphore = Semaphore(0, true)
                    for (str in array) {
                        val api = target.h[str] as o_2
                        r.j
                        api.toString()
                        try {
                            // Each entry runs on a fresh single-thread executor and is handed this
                            // task, its o_2, its key, the shared executor and the semaphore.
                            Executors.newSingleThreadExecutor()
                                .execute(Z2.q_2(this, api, str, newSingleThreadExecutor, semaphore))
                        } catch (th3: Throwable) {
                            // If execute throws, that entry never adds a permit, so the wait below
                            // can only end through its 60-second timeout.
                            r.j
                            Y_2.c(th3)
                        }
                    }
                    try {
                        // Waits for one permit per dispatched entry, or 60 seconds, whichever
                        // comes first. The result is ignored, so b is released after a timeout
                        // too. With an empty batch it returns at once.
                        semaphore.tryAcquire(array.size, 60L, TimeUnit.SECONDS)
                    } catch (th4: Throwable) {
                        try {
                            r.j
                            Y_2.c(th4)
                        } catch (th5: Throwable) {
                            // If even the logging of a failed wait throws, b is released before
                            // rethrowing, so b is not left held on that path.
                            target.b.release()
                            throw th5
                        }
                    }
                    target.b.release()
                } catch (th6: Throwable) {
                    thr = th6
                }
            }
            // A failure stored in thr is logged here. If logging itself throws, a is released
            // first when it is still held, and then the error propagates.
            if (thr != null) {
                try {
                    r.j
                    Y_2.c(thr)
                } catch (th7: Throwable) {
                    if (!aReleased) target.a.release()
                    throw th7
                }
            }
            // This covers paths where a was acquired but the release after reading d never ran,
            // for example when i.a() throws.
            if (!aReleased) target.a.release()

            }

            9 -> {
                (target as Z2.u_2).a.b.c()
            }

          10->  {
              val target=target as Z2.m

              val eventTime = target.b
              // The event is created from the timestamp. Every parameter below is gathered in a
              // separate c_2 and copied into the event at once by putAll.
              val eventApi = n_2(eventTime)
              val settings = S.p
              Z2.c_2.a
              val sessionStart = settings.e.d

              val params = Z2.c_2()
              // target.c and target.d must be Strings. Any other type throws ClassCastException
              // before the event is sent anywhere.
              params.b("n", target.c as String)

              // When is_revenue_event is missing or false it is written as false, and a true value
              // is kept. If the JSON is malformed, "e" is left out.
              var extra = target.d as String
              try {
                  // When Y_2.k(extra) is true, the whole value is replaced by an object that holds
                  // only the flag.
                  if (Y_2.k(extra)) {
                      extra = JSONObject().put("is_revenue_event", false).toString()
                  } else {
                      val jSONObject = JSONObject(extra)
                      // optBoolean treats a missing or non-boolean flag as false, and only then is
                      // the object rewritten. Any other fields already in the JSON are kept.
                      if (!jSONObject.optBoolean("is_revenue_event", false)) {
                          extra = jSONObject.put("is_revenue_event", false).toString()
                      }
                  }
                  params.b("e", extra)
              } catch (e4: JSONException) {
                  n_2.b
              }
              // Seconds since session start, e.g. eventTime 5250 ms after sessionStart gives
              // "5.25".
              params.b(
                  "t",
                  ((eventTime - sessionStart) * 0.001).toString()
              )
              params.b("s", sessionStart.toString())
              // The counter is pre-incremented, so each event gets the next sequence number and
              // the first event is 1.
              params.b("seq", (++settings.e.f).toString())
              params.b("a", settings.d.a)
              params.d(settings, false)
              params.b(
                  "av",
                  settings.f.i
              )
              params.b(
                  "sdk",
                  settings.f.r
              )
              params.b(
                  "custom_user_id",
                  settings.f.C
              )
              eventApi.putAll(params)
              // Without an instance, or when f() is false, the event goes straight to S.p.b and
              // nothing else runs.
              if (!eventApi.f() || r.b() == null) {
                  S.p.b.a(eventApi)
                  return
              } else {
                  val instance = r.b()
                  val config = w_2.b().a
                  // Each flag comes from w_2.b().a when that is non-null and falls back to M_2.a()
                  // otherwise. w_2.b().a is read separately for each flag.
                  val configAllows: Boolean = config?.d() ?: M_2.a().d()
                  val config2 = w_2.b().a
                  val configEnabled: Boolean = config2?.c() ?: M_2.a().c()
                  r.j
                  // Only when both flags and f() are true is a copy parsed from eventApi.i() also
                  // handed to S.p.b. A parse failure is dropped, and the executor step below still
                  // runs.
                  if (configAllows && configEnabled && eventApi.f()) {
                      try {

                          val queuedApi = o_2.c(eventApi.i())
                          S.p.b.a(queuedApi)
                      } catch (e5: Throwable) {
                      }
                  }
                  try {
                      // The p_2 job is submitted whatever the two flags are, on its own
                      // single-thread executor. If submission throws, the throwable goes to Y_2.c.
                      Executors.newSingleThreadExecutor().execute(Z2.p_2(instance, eventApi, configAllows, configEnabled))
                  } catch (e6: Throwable) {
                      Y_2.c(e6)
                  }
              }
          }

            12->{

                val target= (target as androidx.core.widget.ListViewAutoScrollHelper)
                // Nothing runs unless o is set. Once the branch below clears o, a frame that was
                // already posted finds it false and stops.
                if (target.o) {

                    // m marks a pending restart and is cleared once consumed, so the restart
                    // happens only on the first frame after m is set.
                    if (target.m) {

                        target.m = false
                        // Restart the scroller from the current animation time.
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        target.a.e = startTime
                        target.a.g = -1L
                        target.a.f = startTime
                        target.a.h = 0.5f
                    }

                    val tH = target.a
                    // Scrolling continues while no stop time is set (g <= 0), or until i ms after
                    // it, and only while e() returns true. Otherwise the loop clears o and stops
                    // reposting.
                    if ((tH.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= tH.g + tH.i.toLong()) && target.e()) {
                        val frameLayoutBtmSh = target.c

                        // n is cleared right away, so the cancel event is sent at most once each
                        // time n is set.
                        if (target.n) {
                            target.n = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Action 3 is ACTION_CANCEL. It is sent once, so the view drops any
                            // gesture in progress before scrolling takes over.
                            val obtain: MotionEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            target.c.onTouchEvent(obtain)
                            obtain.recycle()
                        }

                        val tH2 = target.a
                        val horizontalScrollViewBtmSh = target.q
                        if (tH2.f == 0L) {
                            // f is set when the scroller restarts, so a zero here means no start
                            // time was ever recorded.
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val b = tH2.a(currentAnimationTimeMillis).toFloat()
                        // j is the time since the previous frame, and f is moved to now, so each
                        // frame scrolls only for its own interval. The first frame after a restart
                        // measures from the restart time.
                        val j = currentAnimationTimeMillis - tH2.f
                        tH2.f = currentAnimationTimeMillis
                        // Distance is elapsed ms × (4b − 4b²) × d_3. With b = 0.5, j = 16 and d_3
                        // = 2, that is 16 × 1 × 2 = 32.
                        val round = (j.toFloat() * ((b * 4.0f) + (-4.0f * b * b)) * tH2.d_3).toInt()
                        // toInt truncates the delta toward zero, so a result such as 0.9 scrolls
                        // nothing on that frame.
                        horizontalScrollViewBtmSh.scrollListBy(round)

                        val weakHashMap: WeakHashMap<*, *> = androidx.core.view.Y_2.a
                        // Reposts for the next animation frame until the condition above fails.
                        frameLayoutBtmSh.postOnAnimation(this)

                    } else {
                        target.o = false
                    }
                }

            }

            13->{
                val target=target as ViewDragHelper
                // Drag state 0 is STATE_IDLE, so the helper returns to idle.
                target.setDragState(0)
            }

            15->{
                val u = target as ViewPager
                // 0 is SCROLL_STATE_IDLE, set before populate() so the pager lays out as idle.
                u.setScrollState(0)
                u.populate()

            }

            16->{
                    // drainQueue runs on this same task and resubmits it to the backend when a
                    // task fails.
                    drainQueue()
            }

            18-> {
                val target = target as StepSource

                // The new step wraps the target's query, points at the holder and is appended at
                // the tail of the holder's ArrayDeque.
                val q2: ChainStep = QueuedChainStep(target.query)
                val bVar = target.query.chain as HolderBinding
                q2.holder = bVar
                @Suppress("UNCHECKED_CAST")
                (bVar.content as ArrayDeque<Any>).add(q2)
                // Scheduling happens only when nothing is current. A running step picks up the
                // queued one itself.
                if (bVar.current == null) {
                    bVar.scheduleNext()
                }
            }

            19-> {
                val runner = (target as PendingRunner)
                // isPosted is cleared before running, so a request that arrives during runPending
                // can post again.
                runner.isPosted = false
                runner.runPending()
            }

            else -> {
                // This is the same flow as kind 18, with a HolderTask in place of the ChainStep.
                val target = target as HolderSource

                val step: HolderTask = QueuedHolderTask(target.query)
                val bVar = target.query.chain as HolderBinding
                step.holder = bVar
                @Suppress("UNCHECKED_CAST")
                (bVar.content as ArrayDeque<Any>).add(step)
                if (bVar.current == null) {
                    bVar.scheduleNext()
                }
            }


        }
}

/**
 * Keeps taking tasks from the TaskRunner until awaitTaskToRun returns null, running each one on
 * the current thread. When a task throws, this same DispatchTask is resubmitted to the backend so
 * draining goes on elsewhere, and the throw ends the loop on this thread. At FINE level each run
 * is logged with its duration.
 */
private fun DispatchTask.drainQueue() {
        while (true) {
            val containerBtmSh2 = target as TaskRunner

            // The next item is taken under the container's monitor. A null ends the loop and this
            // runner returns.
            val containerBtmSh3: Task? = synchronized(containerBtmSh2) {
                containerBtmSh2.awaitTaskToRun()
            }

            if (containerBtmSh3 == null) {
                return
            }

            // The !! throws NullPointerException for a task with no queue, before anything is
            // logged or run.
            val queue = containerBtmSh3.queue!!
            val target2 = target as TaskRunner

            // The level is checked once per task, so the start, finish and failure logs for that
            // task all agree even if the level changes mid-run.
            val isLoggable: Boolean = TaskRunner.logger.isLoggable(Level.FINE)

            // -1 is only a placeholder. The timings below read it only when isLoggable set a real
            // start time.
            var nanoTime = -1L
            if (isLoggable) {
                nanoTime = target2.backend.nanoTime()
                taskLog(containerBtmSh3, queue) { "starting" }
            }
            try {
                target2.runTask(containerBtmSh3)
            } catch (e: Throwable) {
                // Hand the loop to a fresh thread before the failure propagates.
                try {
                    target2.backend.execute(this)
                    throw e
                } finally {
                    // This runs whether or not handing off to the pool succeeded, so the failure
                    // is always logged when FINE is enabled.
                    if (isLoggable) {
                        val tookNs = target2.backend.nanoTime() - nanoTime
                        taskLog(containerBtmSh3, queue) { "failed a run in " + formatDuration(tookNs) }
                    }
                }
            }
            if (isLoggable) {
                val tookNs = target2.backend.nanoTime() - nanoTime
                taskLog(containerBtmSh3, queue) { "finished run in " + formatDuration(tookNs) }
            }
        }
    }
