/*
 * Immutable snapshot of the settings screen's content, replaced by a copy on each change.
 * promoBannerState is null when no campaign applies.
 */
package com.torreza.ui.settings

import androidx.annotation.StringRes

data class SettingsViewState(
    @StringRes val titleRes: Int,
    val flashlightPrefsAreVisible: Boolean,
    val flashlightTimerPrefSummary: String,
    val rateAppPrefIsVisible: Boolean,
    val promoBannerState: PromoBannerState?
)
