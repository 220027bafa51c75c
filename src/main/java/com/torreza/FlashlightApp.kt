/*
 * Application entry point. It initializes Firebase, lets Hilt inject its fields, registers two
 * notification channels, observes the process lifecycle and opens the in-app product connection.
 * Process start and stop events are forwarded to Flashlight, so the light can be moved into or out
 * of a foreground service as the app leaves or returns. On stop it also triggers campaigns for
 * users without purchases. It also supplies WorkManager's configuration.
 */
package com.torreza

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.torreza.Constants.FOREGROUND_NOTIFICATIONS
import com.torreza.Constants.OTHER_NOTIFICATIONS
import com.torreza.core.Flashlight
import com.torreza.data.remote.CampaignRepository
import com.torreza.data.remote.InAppProductRepository
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * used for initializing some of the actions at the start of the app
 */
@HiltAndroidApp(Application::class)
class FlashlightApp : Hilt_FlashlightApp(), DefaultLifecycleObserver, Configuration.Provider {
    /**
     * Hilt fills these fields inside super.onCreate of Hilt_FlashlightApp, so none of them may be
     * touched before that call in onCreate.
     */
    @Inject
    lateinit var flashlight: Flashlight

    @Inject
    lateinit var campaignHandler: CampaignRepository

    @Inject
    lateinit var inAppProductRepository: InAppProductRepository

    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return // not needed before Android O

        val mainNotificationChannel = NotificationChannel(
            FOREGROUND_NOTIFICATIONS,
            getString(R.string.appname),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // Keeps the foreground-service channel silent.
            setSound(null, null)
            lightColor = getColor(R.color.colorAccent)
        }

        val otherNotificationChannel = NotificationChannel(
            OTHER_NOTIFICATIONS,
            getString(android.R.string.untitled),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        // The safe call skips channel creation if the service lookup returns null.
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannels(
            listOf(
                mainNotificationChannel,
                otherNotificationChannel
            )
        )
    }

    /**
     * WorkManager reads this configuration, which limits its logging to errors.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    override fun onCreate() {
        // Runs before injection so that injected objects needing Firebase, such as the
        // FirebaseCrashlytics given to Flashlight, can be built.
        FirebaseApp.initializeApp(this)

        super<Hilt_FlashlightApp>.onCreate()

        createNotificationChannels()

        // set up lifecycle listeners for the application
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        inAppProductRepository.startConnection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        flashlight.onApplicationStopOrDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        flashlight.onApplicationStart()
    }

    /**
     * ProcessLifecycleOwner reports stop once the last activity has stopped, so this runs when the
     * whole app goes to the background.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        flashlight.onApplicationStopOrDestroy()

        // trigger campaign(s) when the user leaves the app, unless in-app products were purchased
        if (inAppProductRepository.hasPurchasedInAppProducts().not()) {
            campaignHandler.handleCampaigns()
        }
    }
}
