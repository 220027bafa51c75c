/*
 * Singleton that drives the torch and publishes its state through the status StateFlow. enable
 * marks the light on and initializes CameraTorch with a callback that copies the real LED state
 * into ledOn. It then starts a coroutine that keeps the light steady or plays the mode's on/off
 * pattern, and a one-second CountDownTimer that updates progress and text and calls disable at the
 * end. disable undoes all of this. The lifecycle hooks stop ForegroundService on app start and
 * start it on stop when the light is on and foreground was requested.
 */
package com.torreza.core

import android.content.Context
import android.os.CountDownTimer
import com.torreza.core.LightMode.Companion.toLightPattern
import com.torreza.utils.logMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class Flashlight @Inject constructor(
    private val context: Context,
    internal val torch: CameraTorch,
    internal val firebaseCrashlytics: FirebaseCrashlytics,
) {
    private companion object {
        const val LOG_TAG = "FLASHLIGHT"
        const val TIMER_FORMAT = "%02d:%02d"
    }

    private var foregroundPreference = false

    // timer
    private var countDownTimeMillis = 0L
    /**
     * Refreshed on every tick and handed, with the total time, to ForegroundService when the app
     * stops; reset to 0 once the timer finishes.
     */
    internal var countDownMillisUntilFinished = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * SupervisorJob keeps the scope usable after cancelChildren, so one scope serves every enable
     * and disable cycle.
     */
    private val flashlightScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    internal val _status = MutableStateFlow(
        FlashlightStatus(
            isEnabled = false,
            ledOn = false,
            lightMode = LightMode.MODE_0,
            timerProgress = 0,
            timeUntilOffText = ""
        )
    )
    val status = _status.asStateFlow()

    /**
     * calculates time for timer in a user-friendly way
     * @param countdownTime countdown time that has been set
     * @param millisUntilFinished how much time left to the end
     * @return string with time in format mm:ss, or an infinity sign for an endless countdown
     */
    internal fun calculateTime(countdownTime: Long, millisUntilFinished: Long): String {
        return if (countdownTime == Long.MAX_VALUE) {
            "\u221e"
        } else {
            val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            // Example: 125000 ms gives min = 2 and 125 - 120 = 5 seconds, formatted as 02:05.
            val sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    (if (min > 0) min * 60 else 0)

            String.format(TIMER_FORMAT, min, sec)
        }
    }

    private fun cancelTimer() {
        _status.value = _status.value.copy(
            timerProgress = 0,
            timeUntilOffText = ""
        )
        countDownTimer?.cancel()
    }

    private fun setupTimer(countdownTime: Long) {
        // Cancels any earlier timer so only one countdown updates the status.
        cancelTimer()

        countDownTimeMillis = countdownTime

        // create and start CountDownTimer
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)
        countDownTimer =
            object : CountDownTimer(countdownTime, countDownInterval) {
                override fun onTick(millisUntilFin: Long) {
                    countDownMillisUntilFinished = millisUntilFin

                    // Percentage still left: 30000 of 60000 ms gives 50, while an endless timer
                    // always shows 100.
                    _status.value = _status.value.copy(
                        timerProgress = if (countdownTime != Long.MAX_VALUE) {
                            (100 * millisUntilFin / countdownTime).toInt()
                        } else {
                            100
                        },
                        timeUntilOffText = calculateTime(countdownTime, millisUntilFin)
                    )
                }

                override fun onFinish() {
                    countDownMillisUntilFinished = 0

                    firebaseCrashlytics.logMessage(LOG_TAG, "time is out")

                    // time is out - disable flashlight
                    disable()
                }
            }
        countDownTimer?.start()
    }

    /**
     * Apply changes of selected flash light type
     */
    private fun shine() {
        // The mode is read from status, so callers must store the new mode before calling shine.
        val lightMode = _status.value.lightMode
        val originalMode = lightMode == LightMode.MODE_0

        // Stops the previous pattern loop first; otherwise two loops would toggle the torch at
        // once.
        flashlightScope.coroutineContext.cancelChildren()
        flashlightScope.launch {
            if (originalMode) {
                torch.toggle(true)
            } else {
                // Even indexes are on times and odd ones are off times, so the pattern needs an
                // even length; [200, 300] keeps 200 ms on and 300 ms off until the coroutine is
                // cancelled at a delay.
                val pattern = lightMode.toLightPattern()
                // pattern holds pairs of (on duration, off duration), repeated endlessly
                while (true) {
                    for (i in 0..pattern.size - 1 step 2) {
                        torch.toggle(true)
                        delay(pattern[i])

                        torch.toggle(false)
                        delay(pattern[i + 1])
                    }
                }
            }
        }
    }

    private fun stopForegroundService() {
        ForegroundService.stopService(context)
    }

    /**
     * Choosing the same mode does nothing; a new mode restarts shine only while the light is on.
     */
    fun changeLightMode(mode: LightMode) {
        if (_status.value.lightMode == mode) return

        _status.value = _status.value.copy(
            lightMode = mode
        )

        if (_status.value.isEnabled) {
            shine()
        }
    }

    /**
     * Coroutines are cancelled before the torch is switched off so that a running pattern cannot
     * turn it back on; the guard makes repeated calls, such as a timer finishing after a manual
     * disable, harmless.
     */
    fun disable() {
        if (status.value.isEnabled.not()) return

        firebaseCrashlytics.logMessage(LOG_TAG, "disable flashlight")
        _status.value = _status.value.copy(
            isEnabled = false,
            timerProgress = 0,
            timeUntilOffText = ""
        )

        // cancel timer countdown
        cancelTimer()

        // stop foreground service if service is running
        stopForegroundService()

        // clean the co-routines scope
        flashlightScope.coroutineContext.cancelChildren()

        // disable torch
        torch.toggle(false)

        // Release the camera manager
        torch.tearDown()
    }

    /**
     * A countdownTime of Long.MAX_VALUE runs without end. torch.init comes before shine; if init
     * fails, CameraTorch.toggle does nothing.
     */
    fun enable(countdownTime: Long, foreground: Boolean) {
        if (status.value.isEnabled) return

        firebaseCrashlytics.logMessage(LOG_TAG, "enable flashlight")
        _status.value = _status.value.copy(isEnabled = true)

        // prepare the torch for flashing
        torch.init { isTorchOn ->
            _status.value = _status.value.copy(ledOn = isTorchOn)
        }

        // apply chosen light mode to torch
        shine()

        // set the foreground preference
        foregroundPreference = foreground

        // set up timer
        setupTimer(countdownTime)
    }

    fun onApplicationStart() {
        stopForegroundService()
    }

    /**
     * Hands the light over to ForegroundService with the total and remaining timer values, but
     * only when it is on and foreground was requested.
     */
    fun onApplicationStopOrDestroy() {
        if (status.value.isEnabled && foregroundPreference) {
            ForegroundService.startService(
                context,
                countDownTimeMillis, countDownMillisUntilFinished
            )
        }
    }
}
