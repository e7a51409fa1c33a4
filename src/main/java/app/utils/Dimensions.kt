package app.utils

import android.content.Context

/** Converts density-independent pixels to pixels for this context's screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
