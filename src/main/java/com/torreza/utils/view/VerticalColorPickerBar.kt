package com.torreza.utils.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * A vertical bar whose progress picks a colour along the hue spectrum, red at the bottom through
 * yellow, green, cyan, blue and magenta to red again at the top.
 */
class VerticalColorPickerBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerticalSeekBar(context, attrs) {

    /**
     * Called with the picked colour and the progress it came from each time the user moves the bar.
     */
    fun setOnColorPicked(listener: (color: Int, progress: Int) -> Unit) {
        setOnProgressChanged { progress -> listener(colorAt(progress), progress) }
    }

    private fun colorAt(progress: Int): Int =
        Color.HSVToColor(floatArrayOf(360f * progress / max.coerceAtLeast(1), 1f, 1f))
}
