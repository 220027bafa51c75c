/*
 * Hilt providers for storage and remote data: the default preferences, the Room database and its
 * DAO, remote config, and the campaign repository that combines preferences, remote config and
 * WorkManager. The database, remote config and repository are singletons. The DAO comes from the
 * one shared database on each injection.
 */
package com.torreza.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torreza.BuildConfig
import com.torreza.data.local.AppDatabase
import com.torreza.data.local.FlashSettingsDao
import com.torreza.data.remote.CampaignRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    /**
     * The default preferences, where CampaignWorker counts the shown campaigns.
     */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The file is named by BuildConfig.DATABASE_NAME, so a second builder given the same name
     * opens the same database.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, BuildConfig.DATABASE_NAME).build()

    @Provides
    fun provideSettingsDao(db: AppDatabase): FlashSettingsDao = db.settingsDao()

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * WorkManager is taken from the context here instead of from another provider.
     */
    @Provides
    @Singleton
    fun provideCampaignRepository(
        context: Context,
        sharedPreferences: SharedPreferences,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): CampaignRepository =
        CampaignRepository(firebaseRemoteConfig, sharedPreferences, WorkManager.getInstance(context))
}
