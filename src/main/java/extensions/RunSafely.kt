package extensions

import android.util.Log

/** Runs [block], logging and swallowing any exception it throws. */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("runSafely", "Action failed", e)
    }
}
