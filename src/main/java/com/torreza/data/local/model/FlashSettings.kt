package com.torreza.data.local.model

data class FlashSettings(
    val id: Int = 0,
    val autoOnEnabled: Boolean,
    val foregroundEnabled: Boolean,
    val vibrationEnabled: Boolean,
    val soundEnabled: Boolean,
    val countdownTime: Long,
    val designStyle: Int
) {
    companion object {
        val DEFAULT_SETTINGS = FlashSettings(
            autoOnEnabled = false,
            foregroundEnabled = false,
            vibrationEnabled = true,
            soundEnabled = false,
            countdownTime = 300000L,
            designStyle = 0
        )
    }
}
