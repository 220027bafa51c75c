/*
 * Binds the layout attribute verticalProgress to a VerticalSeekBar by setting its progress and
 * then calling callOnSizeChanged.
 */
package com.torreza.ui.screen

import androidx.databinding.BindingAdapter

import com.torreza.utils.view.VerticalSeekBar

@BindingAdapter("verticalProgress")
fun VerticalSeekBar.bindVerticalProgress(progress: Int) {
    setProgress(progress)
    callOnSizeChanged()
}
