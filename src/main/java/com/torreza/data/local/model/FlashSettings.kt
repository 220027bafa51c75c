/*
 * Room entity for a settings table. Several properties map to column names that differ from the
 * property names, so SQL queries must use the column names.
 */
package com.torreza.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "settings")
data class FlashSettings(
    @PrimaryKey val id: Int = 0,
    @ColumnInfo(name = "isOnAfterClose") val autoOnEnabled: Boolean,
    @ColumnInfo(name = "isForegroundServiceShowing") val foregroundEnabled: Boolean,
    @ColumnInfo(name = "isVibroOn") val vibrationEnabled: Boolean,
    @ColumnInfo(name = "isSoundOn") val soundEnabled: Boolean,
    val countdownTime: Long,
    val designStyle: Int
) {
    companion object {
        /**
         * Vibration starts on and the other three toggles start off.
         */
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
