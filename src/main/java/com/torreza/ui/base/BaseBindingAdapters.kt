/*
 * Data-binding adapters usable from any layout; goneIf and visibleIf are inverses, both choosing
 * between GONE and VISIBLE, never INVISIBLE.
 */
package com.torreza.ui.base

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.gms.ads.AdView

@BindingAdapter("goneIf")
fun View.bindGoneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("visibleIf")
fun View.bindVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("loadBanner")
fun AdView.bindLoadBanner(isShown: Boolean) {
}
