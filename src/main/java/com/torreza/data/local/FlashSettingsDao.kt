/*
 * Reads and writes the app settings kept in the settings table through Room. getSettingsAsFlow
 * turns the nullable query flow into a non-null stream and inserts the default settings when the
 * table is empty. Each update method changes one column in every row.
 */
package com.torreza.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torreza.data.local.model.FlashSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Dao
abstract class FlashSettingsDao {

    /**
     * On an empty table the defaults are emitted and inserted. The insert makes Room re-run the
     * query, and distinctUntilChanged drops the new emission if it equals the defaults.
     */
    fun getSettingsAsFlow(): Flow<FlashSettings> {
        return getSettingsFlow()
            .map { it ?: FlashSettings.DEFAULT_SETTINGS.also { insert(it) } }
            .distinctUntilChanged()
    }

    @Query(value = "SELECT * FROM settings")
    protected abstract fun getSettingsFlow(): Flow<FlashSettings?>

    @Query(value = "SELECT * FROM settings")
    protected abstract suspend fun getSettingsOrNull(): FlashSettings?

    @Query(value = "UPDATE settings SET isOnAfterClose = :value")
    abstract suspend fun updateAutoOnState(value: Boolean)

    @Query(value = "UPDATE settings SET isForegroundServiceShowing = :value")
    abstract suspend fun updateForegroundState(value: Boolean)

    @Query(value = "UPDATE settings SET isSoundOn = :value")
    abstract suspend fun updateSoundOnState(value: Boolean)

    @Query(value = "UPDATE settings SET isVibroOn = :value")
    abstract suspend fun updateVibroOnState(value: Boolean)

    @Query(value = "UPDATE settings SET designStyle = :value")
    abstract suspend fun updateDesignStyle(value: Int)

    @Query(value = "UPDATE settings SET countdownTime = :value")
    abstract suspend fun updateCountdownTime(value: Long)

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insert(settings: FlashSettings)
}
