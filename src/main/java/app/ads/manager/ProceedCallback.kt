/*
 * Lets any Kotlin function act as an AdCallback; invoke only calls block, so kind never changes
 * what runs.
 */
package app.ads.manager

/**
 * Wraps the function a caller wants run when the ad step is over; kind tells the callers apart
 * (0 consent, 1 a native ad that did not load) and runs the same way for both.
 */
class ProceedCallback(private val block: () -> Unit, val kind: Int = 0) : AdCallback {
    override fun invoke() {
        block()
    }
}
