package com.torreza.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar drawn bottom to top: the bottom is 0, the top is max.
 */
open class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    private var onProgressChanged: ((Int) -> Unit)? = null

    /**
     * Called with the new progress each time the user moves the bar.
     */
    fun setOnProgressChanged(listener: (progress: Int) -> Unit) {
        onProgressChanged = listener
    }

    /**
     * Lays the thumb out again for the current progress, as setProgress alone leaves it where the
     * rotated bar last drew it.
     */
    fun callOnSizeChanged() {
        onSizeChanged(width, height, 0, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Width and height are swapped so the base class lays its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured as a horizontal bar with the specs swapped, then the result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating by -90 degrees and shifting by the height draws the horizontal track from
        // bottom to top.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val fromBottom = (height - event.y).coerceIn(0f, height.toFloat())
                // Bottom maps to 0 and top to max: height 200, max 100 and a touch at y 50 give
                // 150 from bottom, progress 75.
                val newProgress = if (height > 0) (max * fromBottom / height).toInt() else 0
                progress = newProgress
                // Lays the thumb out again, as setting progress alone leaves it where the rotated
                // bar last drew it.
                callOnSizeChanged()
                onProgressChanged?.invoke(newProgress)
            }
        }
        return true
    }
}
