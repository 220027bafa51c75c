/*
 * Binding adapters for the home screen: one picks a background from the design-style preference
 * value, and the other picks a battery icon from a charge percentage.
 */
package com.torreza.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.torreza.R

@BindingAdapter("backgroundDesignStyle")
fun View.bindBackgroundDesignStyle(designStyle: Int) {
    // Style codes are stored as string resources, so they are parsed to Int here; a non-numeric
    // resource would throw NumberFormatException.
    val carbonDesignStyle = resources.getString(R.string.pref_design_style_default_value).toInt()
    val woodlandDesignStyle = resources.getString(R.string.pref_design_style_woodland_value).toInt()
    when (designStyle) {
        carbonDesignStyle -> {
            setBackgroundResource(R.drawable.background_carbon)
        }

        woodlandDesignStyle -> {
            setBackgroundResource(R.drawable.background_woodland)
        }

        else -> {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }
    }
}

@BindingAdapter("batDrawableTop")
fun TextView.bindBatDrawableTop(percentage: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        0,
        when {
            // The thresholds are strict: 85 gives bat_80, 86 gives bat_100, and 20 or below gives
            // bat_min.
            percentage > 85 -> R.drawable.bat_100
            percentage > 50 -> R.drawable.bat_80
            percentage > 20 -> R.drawable.bat_50
            else -> R.drawable.bat_min
        },
        0,
        0
    )
}
