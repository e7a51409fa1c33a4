// Stands in for PhotoView (com.github.chrisbanes:PhotoView, published only on JitPack): an
// ImageView that zooms with two fingers between 1x and 3x around the pinch point, and pans while
// zoomed.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val next = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            val factor = next / scale
            scale = next
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            if (scale == 1f) zoom.reset()
            imageMatrix = baseMatrix().apply { postConcat(zoom) }
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    private fun baseMatrix(): Matrix {
        val m = Matrix()
        val d = drawable ?: return m
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return m
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        m.postScale(fit, fit)
        m.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        return m
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        imageMatrix = baseMatrix().apply { postConcat(zoom) }
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        zoom.reset()
        scale = 1f
        imageMatrix = baseMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaler.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Panning here has no limit, so the image can be dragged right out of view, and there
            // is no double-tap zoom or fling. The real PhotoView has both and keeps the image
            // edges inside the view while panning.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaler.isInProgress) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = baseMatrix().apply { postConcat(zoom) }
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
