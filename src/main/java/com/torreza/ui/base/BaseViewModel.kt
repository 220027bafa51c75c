/*
 * View models post BaseEvents to baseEvents rather than touching views, and observeBaseEvents
 * turns each one into a NavController call or an interstitial shown through the hosting
 * BaseActivity.
 */
package com.torreza.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.torreza.utils.livedata.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {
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

fun BaseViewModel.observeBaseEvents(fragment: Fragment) {
    // Observation is tied to the view lifecycle, so delivery stops when the view is destroyed and
    // a recreated view must register again.
    baseEvents.observe(fragment.viewLifecycleOwner) { navigation ->
        when (navigation) {
            is BaseEvent.Navigate -> {
                try {
                    fragment.findNavController().navigate(navigation.direction)
                } catch (e: IllegalArgumentException) {
                    // Direction can't be resolved from the current destination; ignored
                }
            }

            BaseEvent.NavigateBack -> {
                fragment.findNavController().popBackStack()
            }

            // If the host is not a BaseActivity, the cast yields null and the ad request is
            // dropped.
            BaseEvent.ShowInterstitialAd -> {
                (fragment.activity as? BaseActivity)?.showInterstitialAd()
            }
        }
    }
}
