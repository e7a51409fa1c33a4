/*
 * Draws a right-aligned strip of red bars for the recorded amplitudes. They arrive either all at
 * once through setRecordingData or one value at a time through updateAmplitude. Each change
 * invalidates the view, and onDraw draws only as many of the newest values as fit the width.
 */
package com.example.voicewali.voiceRecoderData.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The recorder's waveform: one bar an amplitude, newest on the right, scaled to MediaRecorder's
 * maximum amplitude (32767). A paused waveform is drawn faded.
 */
class RecordingWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    /**
     * Bar width and gap are given in dp and converted to pixels.
     */
    private val barWidth = 3f * resources.displayMetrics.density
    private val gap = 2f * resources.displayMetrics.density
    private var amplitudes = IntArray(0)

    var isPaused: Boolean = false
        private set

    /** Replaces the shown amplitudes with the recording's whole history. */
    fun setRecordingData(data: IntArray) {
        amplitudes = data.copyOf()
        invalidate()
    }

    /** Adds one amplitude at the right end. */
    fun updateAmplitude(amplitude: Int) {
        // Builds a new array, one element longer, on every call.
        amplitudes = amplitudes + amplitude
        invalidate()
    }

    fun setPause(paused: Boolean) {
        isPaused = paused
        // An alpha of 96 out of 255 fades the bars while paused.
        paint.alpha = if (paused) 96 else 255
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = barWidth + gap
        // Example: a width of 300 px at density 2 gives a 10 px step, so 30 bars fit. With 50
        // amplitudes, indices 49 down to 20 are drawn, starting at x 290 and moving left.
        val count = minOf(amplitudes.size, (width / step).toInt())
        val mid = height / 2f
        var x = width - step
        for (i in amplitudes.size - 1 downTo amplitudes.size - count) {
            // Values are clamped to 0..32767. With height 100, mid is 50, so an amplitude of 16384
            // gives a half-height near 25. The extra pixel on each side keeps silent bars visible.
            val half = (amplitudes[i].coerceIn(0, 32767) / 32767f) * mid
            canvas.drawRect(x, mid - half - 1f, x + barWidth, mid + half + 1f, paint)
            x -= step
        }
    }
}
