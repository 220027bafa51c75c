package com.torreza.ui

import android.view.View
import androidx.databinding.BindingAdapter
import com.cleversolutions.ads.android.CASBannerView

/**
 * Hides the banner for a user who bought ad removal; otherwise shows it and loads an ad the first
 * time it appears.
 */
@BindingAdapter("bannerHidden")
fun CASBannerView.bindBannerVisibility(hidden: Boolean) {
    if (hidden) {
        visibility = View.GONE
    } else if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
        loadNextAd()
    }
}
