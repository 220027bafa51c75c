package com.torreza.ui.home

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Immutable home screen snapshot; timerColorRes and backgroundDesignStyle hold resource ids, not
 * resolved colors or drawables.
 */
data class HomeViewState(
    val defaultModeButtonChecked: Boolean,
    val sosModeButtonChecked: Boolean,
    val settingsButtonIsVisible: Boolean,
    val batteryPercentageIsVisible: Boolean,
    val batteryPercentage: Int,
    val timerProgressIsVisible: Boolean,
    val timerProgress: Int,
    @ColorRes val timerColorRes: Int,
    val timerText: String,
    @DrawableRes val backgroundDesignStyle: Int,
    val adBannerRequired: Boolean
)
