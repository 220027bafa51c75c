package com.torreza.ui.base

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.torreza.utils.livedata.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {
    /**
     * Fragments observe this through observeBaseEvents; the helpers below are its only shown
     * writers.
     */
    val baseEvents = SingleLiveEvent<BaseEvent>()

    protected fun navigate(direction: NavDirections) {
        baseEvents.value = BaseEvent.Navigate(direction)
    }

    protected fun navigateBack() {
        baseEvents.value = BaseEvent.NavigateBack
    }

    protected fun showInterstitialAd() {
        baseEvents.value = BaseEvent.ShowInterstitialAd
    }
}
