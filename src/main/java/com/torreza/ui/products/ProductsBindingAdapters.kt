/*
 * Chooses a product row's leading icon from its purchase state through the purchasedIcon binding
 * attribute.
 */
package com.torreza.ui.products

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.torreza.R

@BindingAdapter("purchasedIcon")
internal fun TextView.setupPurchasedIcon(isPurchased: Boolean) {
    val iconRes = if (isPurchased) {
        R.drawable.ic_product_purchased
    } else {
        R.drawable.ic_product_default
    }
    // The zeros leave top, right and bottom drawables empty.
    setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
}
