/*
 * Does one of two jobs, chosen by mode. Mode 0 turns a license check response into a JSON status
 * for the task's listener, or starts the check again on a new thread after a delay. Mode 1
 * computes a list difference: it searches each pending range of the two lists from both ends until
 * the searches meet, splits the range around the matched run and repeats. Both modes run on the
 * thread that calls libraryKinds, and mode 0 can block that thread while it sleeps.
 */
package app.voice.worker

import app.delegate.HolderBinding
import androidx.recyclerview.widget.c_2
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.f_2
import androidx.recyclerview.widget.i_2
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r
import androidx.recyclerview.widget.t_2
import androidx.recyclerview.widget.u_2
import org.json.JSONObject

// Library kinds of BackgroundTask (R8-merged Singular SDK licensing and androidx.recyclerview
// AsyncListDiffer/DiffUtil internals); not the project's code.
internal abstract class BackgroundTaskLibraryKinds private constructor(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val value: Int
) : Runnable {

    /**
     * Always selects mode 1; payload and extra are read below as the two lists, and their sizes
     * set the ranges.
     */
    constructor(owner: f_2?, payload: ArrayList<*>?, extra: ArrayList<*>?, value: Int) : this(1, owner, payload, extra, value)

    fun libraryKinds() {
        // A mode other than 0 or 1 does nothing.
        when (mode) {
            0 -> {
                val binding = owner as HolderBinding
                // Any Throwable, including a failed cast, ends this task without sending a status.
                try {
                    @Suppress("SENSELESS_COMPARISON")
                    if ((binding.target as LicenseCheckTask).holder as HolderBinding != null) {
                        val task = binding.target as LicenseCheckTask
                        // An interrupt during the sleep, or a failure while retrying or sending,
                        // lands in the inner catch, so that response ends with no status.
                        try {
                            // transient failures are retried with a growing delay, up to three times
                            if (value == -1 || value == 257 || value == 4) {
                                // The delay is retryCount times 3000 ms: 0 waits nothing, 1 waits
                                // 3000 ms, 2 waits 6000 ms. From 3 on, the response is reported as
                                // it is.
                                val retries = ((task.holder as HolderBinding).target as LicenseRetryState).retryCount
                                // The count is only read here, not raised, and the retry task gets
                                // the same holder.
                                if (retries < 3) {
                                    Thread.sleep(retries * 3000.toLong())
                                    val retryHolder = task.holder as HolderBinding
                                    val listener = task.listener as TlsVersion
                                    val key = task.key as String
                                    // The retry runs on a new thread and this task returns, so a
                                    // response that starts a retry sends no status.
                                    Thread(LicenseCheckTask(0, key, retryHolder, listener)).start()
                                    return
                                }
                            }
                            // responseCode is stored as a string. A null signedData or signature
                            // leaves that key out of the JSON.
                            val json = JSONObject()
                            json.put("responseCode", value.toString())
                            json.put("signedData", payload as String?)
                            json.put("signature", extra as String?)
                            val status = ResultCallback("__LicensingStatus", json.toString())
                            (task.listener as TlsVersion).send(status)
                        } catch (e: Throwable) { }
                    }
                } catch (e: Throwable) { }
            }

            1 -> {
                // computes the list diff off the main thread and hands the result to the main-thread executor
                val callback = c_2(this)
                // Mode 1 catches nothing, so a payload or extra that is not an ArrayList throws
                // out of libraryKinds.
                val size = (payload as ArrayList<*>).size
                val newSize = (extra as ArrayList<*>).size
                // diagonals collects one entry per matched run, and stack holds the ranges still
                // to search.
                val diagonals = ArrayList<q_2>()
                val stack = ArrayList<t_2>()
                val spare = ArrayList<t_2>()
                val initial = t_2()
                initial.a = 0
                initial.b = size
                initial.c = 0
                initial.d = newSize
                stack.add(initial)
                // Covers every diagonal k from -center to center and is always odd, so index
                // center holds k = 0. For example, sizes 3 and 4 give 8 / 2 * 2 + 1 = 9 slots with
                // center 4.
                val diagSize = (size + newSize + 1) / 2 * 2 + 1
                // Both arrays serve every range without being cleared. At depth d, a step reads
                // only slots written at depth d - 1 or the slot seeded below, so values left by
                // earlier ranges are never read.
                val forward = IntArray(diagSize)
                val center = diagSize / 2
                val backward = IntArray(diagSize)
                // Each popped entry holds an old and a new range still to match. The first covers
                // 0..size of the old list and 0..newSize of the new one.
                while (stack.isNotEmpty()) {
                    val range = stack.removeAt(stack.size - 1)
                    var snake: u_2? = null
                    // When range.a() or range.b() is below 1, no search runs, snake stays null and
                    // the entry goes to spare.
                    if (range.b() >= 1 && range.a() >= 1) {
                        val bLen = range.b()
                        // For range.a() = 2 and range.b() = 3, dLimit is (2 + 3 + 1) / 2 = 3, so
                        // depths 0, 1 and 2 are tried; if none of them meet, snake stays null.
                        val dLimit = (range.a() + bLen + 1) / 2
                        val startA = range.a
                        // Seeding diagonal 1 makes the depth-0 step start at the range's old
                        // start. The backward array is seeded the same way from the old end.
                        forward[1 + center] = startA
                        backward[1 + center] = range.b
                        search@ for (depth in 0 until dLimit) {
                            // The two searches can meet only on the forward pass when the length
                            // difference is odd, and only on the backward pass when it is even.
                            val odd = Math.abs(range.b() - range.a()) % 2 == 1
                            val delta = range.b() - range.a()
                            val lowerK = -depth
                            var k = lowerK
                            while (k <= depth) {
                                val prevX: Int
                                var x: Int
                                // At the lower edge the path must come from k + 1 and at the upper
                                // edge from k - 1. Between them it extends whichever neighbour
                                // reached further.
                                if (k != lowerK && (k == depth || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                    prevX = forward[k - 1 + center]; x = prevX + 1
                                } else {
                                    prevX = forward[k + 1 + center]; x = prevX
                                }
                                val newStart = range.c
                                // Points on diagonal k satisfy (x - range.a) - (y - range.c) = k.
                                // With both starts at 0, x = 2 on k = 1 gives y = 1.
                                var y = x - range.a + newStart - k
                                // After a vertical move the run starts one row up, at the point
                                // the move left from.
                                val startY = if (depth != 0 && x == prevX) y - 1 else y
                                // The run extends while callback.b(x, y) holds and both positions
                                // stay below their range ends b and d.
                                while (x < range.b && y < range.d && callback.b(x, y)) {
                                    x++; y++
                                }
                                forward[k + center] = x
                                if (odd) {
                                    val backwardK = delta - k
                                    // The forward step is compared with backward values from depth
                                    // - 1, which covered diagonals lowerK + 1 to depth - 1; hence
                                    // the narrower bounds. The backward pass below compares with
                                    // forward values from this depth.
                                    if (backwardK >= lowerK + 1 && backwardK <= depth - 1 && backward[backwardK + center] <= x) {
                                        val s = u_2()
                                        // The result runs from (prevX, startY) to (x, y), and e =
                                        // false marks a forward meeting.
                                        s.a = prevX; s.b = startY; s.c = x; s.d = y; s.e = false
                                        snake = s
                                        break@search
                                    }
                                }
                                k += 2
                            }
                            val even = (range.b() - range.a()) % 2 == 0
                            val backDelta = range.b() - range.a()
                            k = lowerK
                            while (k <= depth) {
                                val prevX: Int
                                var x: Int
                                if (k != lowerK && (k == depth || backward[k + 1 + center] >= backward[k - 1 + center])) {
                                    prevX = backward[k - 1 + center]; x = prevX - 1
                                } else {
                                    prevX = backward[k + 1 + center]; x = prevX
                                }
                                // Backward positions are measured from the ends: with range.b = 5,
                                // range.d = 4, x = 3 and k = 1, y = 4 - (5 - 3 - 1) = 3.
                                var y = range.d - (range.b - x - k)
                                // After a move, the run ends one row lower, where the move came
                                // from.
                                val endY = if (depth != 0 && x == prevX) y + 1 else y
                                // Walks back while callback.b holds on the pair just before x and
                                // y, stopping at the range starts a and c.
                                while (x > range.a && y > range.c && callback.b(x - 1, y - 1)) {
                                    x--; y--
                                }
                                backward[k + center] = x
                                if (even) {
                                    val forwardK = backDelta - k
                                    if (forwardK >= lowerK && forwardK <= depth && forward[forwardK + center] >= x) {
                                        val s = u_2()
                                        // Here the run is stored start first, from (x, y) to
                                        // (prevX, endY), with e = true.
                                        s.a = x; s.b = y; s.c = prevX; s.d = endY; s.e = true
                                        snake = s
                                        break@search
                                    }
                                }
                                k += 2
                            }
                        }
                    }

                    val result = snake
                    if (result != null) {
                        // Only a result whose a() is positive adds a diagonal, but the range is
                        // split around the result either way.
                        if (result.a() > 0) {
                            val endY = result.d; val startY = result.b; val yLength = endY - startY
                            val endX = result.c; val startX = result.a; val xLength = endX - startX
                            diagonals.add(
                                if (yLength != xLength) {
                                    if (result.e) q_2(startX, startY, result.a())
                                    else if (yLength > xLength) q_2(startX, startY + 1, result.a())
                                    else q_2(startX + 1, startY, result.a())
                                } else q_2(startX, startY, xLength)
                            )
                        }
                        // Finished entries from the spare list are reused before allocating. The
                        // part before the snake is pushed first, then the popped entry is reused
                        // for the part after it.
                        val before = if (spare.isEmpty()) t_2() else spare.removeAt(spare.size - 1)
                        before.a = range.a; before.c = range.c; before.b = result.a; before.d = result.b
                        // The part after the result is pushed last, so it is popped and searched
                        // before the part before it.
                        stack.add(before)
                        range.b = range.b; range.d = range.d; range.a = result.c; range.c = result.d
                        stack.add(range)
                    } else {
                        // Without a snake the range is finished and its entry is kept for reuse.
                        spare.add(range)
                    }
                }
                // Ranges come off a stack, so diagonals arrive out of position order and must be
                // sorted before the result is built.
                diagonals.sortWith(d.c)
                val diffResult = r(callback, diagonals, forward, backward)
                (owner as f_2).c.execute(i_2(3, this, diffResult))
            }
        }
    }
}
