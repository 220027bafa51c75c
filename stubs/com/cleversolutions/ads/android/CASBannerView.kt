// Stand-in for the CAS (Clever Ads Solutions) CASBannerView: a placeholder box with a small "Ad"
// label that shows where a banner would be. It loads nothing from any network; loadNextAd only
// counts requests. Not the vendor's code.
package com.cleversolutions.ads.android

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.cleversolutions.ads.MediationManager

class CASBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** How many times [loadNextAd] was called since creation. */
    var loadedAds: Int = 0
        private set

    private var isDestroyed: Boolean = false

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(
            TextView(context).apply {
                text = "Ad"
                textSize = 10f
                setTextColor(Color.DKGRAY)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    /** No network to load from, so the manager is not needed. */
    @Suppress("UNUSED_PARAMETER")
    fun setManager(manager: MediationManager?) {
    }

    /** Counts the request; a destroyed banner loads nothing. */
    fun loadNextAd() {
        if (isDestroyed) return
        loadedAds++
    }

    fun destroy() {
        isDestroyed = true
    }
}
