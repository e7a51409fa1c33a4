package util

/** When the last throttled click was accepted (elapsedRealtime), shared by all throttled views. */
object ClickThrottle {
    @JvmStatic
    var lastClickTime: Long = 0L
}
