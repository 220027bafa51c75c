/*
 * Defines a version-1 Room database over the FlashSettings entity, reached through its single
 * settingsDao accessor.
 */
package com.torreza.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torreza.data.local.model.FlashSettings

/**
 * Нужно для локального хранения данных
 */
@Database(entities = [FlashSettings::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun settingsDao(): FlashSettingsDao
}
