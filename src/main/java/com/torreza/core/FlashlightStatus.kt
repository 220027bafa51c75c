package com.torreza.core

/**
 * Флэш функциональность о текущем статусе
 */
data class FlashlightStatus(
    val isEnabled: Boolean,
    val lightMode: LightMode,
    val ledOn: Boolean,
    val timerProgress: Int,
    val timeUntilOffText: String,
)
