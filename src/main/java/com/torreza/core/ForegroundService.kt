/*
 * Runs a foreground service that shows an ongoing notification with a countdown message and, when
 * the computed start time is positive, a chronometer. The companion's startService puts the
 * countdown and until-end milliseconds into the intent as extras and starts the service.
 * onStartCommand then passes that intent to startCommand, which sets the shared isServiceRunning
 * flag and calls startForeground with the built notification. onCreate also calls startCommand
 * with a null intent, so a notification is posted before the first command arrives. stopService
 * acts only while the flag is set, and onDestroy clears the flag.
 */
package com.torreza.core

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torreza.Constants
import com.torreza.R
import com.torreza.ui.MainActivity
import com.torreza.utils.getCountdownMessage
import com.torreza.utils.logMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Сервис для реализации Foreground уведомления
 */
class ForegroundService : Service() {

    private val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

    private fun getNotification(intent: Intent?): Notification {
        // A null intent gives a countdown of 0. An intent without the extra falls back to
        // pref_timer_default minutes times 60000 ms, so a value of 5 becomes 300000.
        val countdownMillis = intent?.getLongExtra(
            EXTRA_COUNTDOWN_MS,
            ONE_MINUTE.times(resources.getInteger(R.integer.pref_timer_default))
        ) ?: 0L
        // The timer started at now minus countdown plus untilEnd, e.g. countdown 180000 and
        // untilEnd 60000 put it 120000 ms back.
        val timerStartTime = System.currentTimeMillis() - countdownMillis + (
            intent?.getLongExtra(
                EXTRA_UNTIL_END_MS,
                ONE_MINUTE.times(resources.getInteger(R.integer.pref_timer_default))
            ) ?: 0L
            )
        // Tapping the notification opens MainActivity through the PendingIntent from
        // getPendingIntent.
        return NotificationCompat.Builder(this, Constants.FOREGROUND_NOTIFICATIONS)
            .apply {
                setContentTitle(getString(R.string.auto_foreground_title))
                setContentText(resources.getCountdownMessage(countdownMillis))
                setSmallIcon(R.drawable.ic_stat_flare)
                // Skips the chronometer when the computed start time is not positive.
                if (timerStartTime > 0) {
                    setWhen(timerStartTime)
                    setUsesChronometer(true)
                }
                setContentIntent(getPendingIntent(applicationContext))
            }.build()
    }

    /**
     * Binding is not supported; the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        logging("onCreate()")
        // Posts the notification at once with a null intent, so the countdown is 0 and the
        // chronometer starts at the current time.
        startCommand(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        logging("onDestroy()")
        isServiceRunning = false
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse a single PendingIntent,
     * and FLAG_IMMUTABLE stops the receiver from modifying it.
     */
    private fun getPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logging("onStartCommand()")
        // A null intent, which the system passes when it restarts a sticky service, returns
        // START_NOT_STICKY without reposting the notification.
        if (intent == null) return START_NOT_STICKY
        startCommand(intent)
        return START_STICKY
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun logging(message: String) = firebaseCrashlytics.logMessage(LOG_TAG, message)

    @Suppress("DEPRECATION")
    private fun startCommand(intent: Intent?) {
        isServiceRunning = true
        // Every command reposts under the same NOTIFICATION_ID, so the new countdown values
        // replace the shown notification.
        startForeground(NOTIFICATION_ID, getNotification(intent))
        logging("startForeground() ${intent?.extras}")
    }

    companion object {

        private const val LOG_TAG = "FG_SERVICE"
        private const val NOTIFICATION_ID = 1123
        /**
         * The default timer resource counts minutes.
         */
        private const val ONE_MINUTE = 60000L
        private const val EXTRA_COUNTDOWN_MS = "countdown_ms"
        private const val EXTRA_UNTIL_END_MS = "until_end_ms"

        /**
         * In-memory flag set by startCommand and cleared by onDestroy or stopService; it resets
         * when the process dies.
         */
        var isServiceRunning = false

        /**
         * Функция для запуска сервиса Foreground
         */
        fun startService(context: Context, countdown: Long, untilEnd: Long) {
            val startIntent = Intent(context, ForegroundService::class.java)
            startIntent.putExtra(EXTRA_COUNTDOWN_MS, countdown)
            startIntent.putExtra(EXTRA_UNTIL_END_MS, untilEnd)
            ContextCompat.startForegroundService(context, startIntent)
        }

        /**
         * Функция для выключения сервиса Foreground
         */
        fun stopService(context: Context): Unit? {
            if (isServiceRunning) {
                try {
                    val stopIntent = Intent(context, ForegroundService::class.java)
                    context.stopService(stopIntent)
                    isServiceRunning = false
                } catch (_: Exception) {
                }
                return Unit
            }
            return null
        }
    }
}
