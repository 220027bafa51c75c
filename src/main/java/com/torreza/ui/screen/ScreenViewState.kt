/*
 * Immutable snapshot of everything the screen shows; the view model swaps in copies rather than
 * mutating fields.
 */
package com.torreza.ui.screen

data class ScreenViewState(
    val backgroundColor: Int,
    val brightnessProgress: Int,
    val brightnessBarIsVisible: Boolean,
    val colorProgress: Int,
    val colorBarIsVisible: Boolean,
    val blinkButtonIsVisible: Boolean,
    val partyButtonIsVisible: Boolean,
    val settingsButtonIsVisible: Boolean,
    val adBannerRequired: Boolean
)
