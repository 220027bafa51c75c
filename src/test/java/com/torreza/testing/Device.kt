package com.torreza.testing

import android.app.Application
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The device the app runs on under Robolectric: a back camera "0" with a flash.
 */
object Device {
    fun withBackCameraAndFlash(app: Application) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameraManager = app.getSystemService(CameraManager::class.java)
        // Camera id "0" is the one the tests query for torch mode.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    }

    /**
     * Runs the main looper until [done] holds: Room and WorkManager answer from their own threads.
     */
    fun waitFor(what: String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Idles on every pass, so callbacks that other threads post to the main thread run.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // done is tried at least once before this check, even with a zero timeout. Past the
            // deadline it throws IllegalStateException naming what.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Gives the worker threads time between checks.
            Thread.sleep(10)
        }
    }
}
