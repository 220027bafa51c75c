package com.torreza.ui.home

import androidx.annotation.ColorRes

/**
 * Immutable home screen snapshot; timerColorRes holds a resource id, not a resolved color, and
 * backgroundDesignStyle the stored design style.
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
    val backgroundDesignStyle: Int,
    val adBannerRequired: Boolean
)
