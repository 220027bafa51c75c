/*
 * Computes battery charge as a percentage from the battery-changed sticky broadcast. It returns -1
 * when no broadcast was available.
 */
package com.torreza.utils.providers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import javax.inject.Inject

class BatteryPercentageProvider @Inject constructor(private val context: Context) {

    /**
     * With a null receiver this only returns the last sticky intent. It is captured once here, so
     * later reads reuse this snapshot.
     */
    private val batteryStatus: Intent? = context.registerReceiver(
        null,
        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    )

    val percentage: Int get() {
        return batteryStatus?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, UNKNOWN_VALUE)
            // For level 45 and scale 100, this gives 4500 / 100, which truncates to 45.
            val percentage = 100 * level.toFloat()
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, UNKNOWN_VALUE)
            (percentage / scale).toInt()
        } ?: UNKNOWN_VALUE
    }

    private companion object {
        const val UNKNOWN_VALUE = -1
    }
}
