/*
 * Checks Flashlight's time text and endless countdown, and the shape of LightMode patterns. Each
 * Flashlight is built over the fake back camera with flash, and time is advanced on the main
 * looper.
 */
package com.torreza.core

import android.hardware.camera2.CameraManager
import android.os.Looper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torreza.core.LightMode.Companion.toLightPattern
import com.torreza.testing.AppTestRunner
import com.torreza.testing.Device
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FlashlightRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cameraManager = app.getSystemService(CameraManager::class.java)

    private fun flashlight(): Flashlight {
        Device.withBackCameraAndFlash(app)
        return Flashlight(app, CameraTorch(cameraManager), FirebaseCrashlytics.getInstance())
    }

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun timeTextShowsMinutesAndSecondsOrInfinity() {
        val flashlight = flashlight()
        // 125,000 ms left is 125 s, printed as 2 min 5 s; 59,999 ms truncates to 59 s, and a total
        // of Long.MAX_VALUE prints ∞.
        assertEquals("02:05", flashlight.calculateTime(300_000L, 125_000L))
        assertEquals("00:59", flashlight.calculateTime(300_000L, 59_999L))
        assertEquals("\u221e", flashlight.calculateTime(Long.MAX_VALUE, 125_000L))
    }

    @Test
    fun endlessCountdownStaysFullAndShowsInfinity() {
        val flashlight = flashlight()
        flashlight.enable(Long.MAX_VALUE, false)
        // Three seconds later an endless countdown is still on, with the progress still at 100.
        idleFor(3)
        assertTrue(flashlight.status.value.isEnabled)
        assertEquals(100, flashlight.status.value.timerProgress)
        assertEquals("\u221e", flashlight.status.value.timeUntilOffText)
    }

    @Test
    fun patternsArePairsOfOnAndOffAndModesPrintTheirNumberOrSos() {
        // Each pattern holds on and off durations in pairs, so every length is even; SOS has 18
        // entries, which is 9 pairs.
        LightMode.values().forEach { assertEquals(it.name, 0, it.toLightPattern().size % 2) }
        assertEquals(18, LightMode.MODE_SOS.toLightPattern().size)
        // Numbered modes print their number, and the SOS mode prints "SOS".
        assertEquals("3", LightMode.MODE_3.toString())
        assertEquals("SOS", LightMode.MODE_SOS.toString())
    }
}
