/*
 * Hilt providers, installed in the application-wide component, for the application context and for
 * the system and library objects built from it. Only the mediation manager is scoped, so one
 * instance is shared. The other providers run on each injection, and several of them return a
 * library's shared instance.
 */
package com.torreza.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraManager
import com.cleversolutions.ads.MediationManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Every provider below receives the Application as its Context.
     */
    @Provides
    fun provideContext(application: Application): Context = application

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    @Provides
    fun provideCameraManager(context: Context): CameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @Provides
    fun provideAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Provides
    @Singleton
    fun provideMediationManager(app: Application): MediationManager = MediationManager(app)

    @Provides
    fun provideReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
