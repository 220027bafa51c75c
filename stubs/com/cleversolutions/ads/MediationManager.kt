// Stand-in for the CAS (Clever Ads Solutions) MediationManager: no ad network here. An interstitial
// request is counted (interstitialRequests) and nothing is shown. Not the vendor's code.
package com.cleversolutions.ads

import android.app.Activity
import android.content.Context

@Suppress("UNUSED_PARAMETER")
class MediationManager(context: Context) {

    /** How many times showInterstitial was called on this manager. */
    var interstitialRequests: Int = 0
        private set

    /** Records the request; shows nothing and calls no callback. */
    fun showInterstitial(activity: Activity, callback: AdCallback?) {
        interstitialRequests++
    }
}
