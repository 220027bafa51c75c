/*
 * Immutable product entry: its id, display name and whether it was bought.
 */
package com.torreza.data.remote.model

data class InAppProduct(
    val productID: String,
    val name: String,
    @get:JvmName("getPurchased") val isPurchased: Boolean
)
