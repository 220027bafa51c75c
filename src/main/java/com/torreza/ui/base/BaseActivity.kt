/*
 * Gives activities a shared interstitial-ad entry point; each subclass supplies its own mediation
 * manager.
 */
package com.torreza.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.cleversolutions.ads.MediationManager

abstract class BaseActivity : AppCompatActivity() {
    abstract val mediationManager: MediationManager

    fun showInterstitialAd() {
        mediationManager.showInterstitial(this, null)
    }
}
