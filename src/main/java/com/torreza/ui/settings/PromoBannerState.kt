/*
 * Holds the message, icon value and link that fill the promo preference row.
 */
package com.torreza.ui.settings

data class PromoBannerState(
    val message: String,
    val icon: String,
    val link: String
)
