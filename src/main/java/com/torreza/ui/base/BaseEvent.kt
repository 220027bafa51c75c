/*
 * Events that a view model emits for its hosting fragment to act on.
 */
package com.torreza.ui.base

import androidx.navigation.NavDirections

sealed class BaseEvent {
    data class Navigate(val direction: NavDirections) : BaseEvent()
    data object NavigateBack : BaseEvent()
    data object ShowInterstitialAd : BaseEvent()
}
