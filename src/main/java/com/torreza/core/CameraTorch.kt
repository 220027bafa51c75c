package com.torreza.core

import android.hardware.camera2.CameraManager
import javax.inject.Inject

/**
 * helper for making actions with enabling/disabling torch via Camera2 API
 */
class CameraTorch @Inject constructor(private val cameraManager: CameraManager) :
    CameraManager.TorchCallback() {
    private var cameraId = ""
    private var isInitialized = false
    private var torchEnabled = false
    private var torchCallback: CameraManager.TorchCallback? = null

    /**
     * makes actions at initialization step - needed to get default camera id
     */
    fun init(onTorchStateChanged: (Boolean) -> Unit) {
        try {
            // set up listener to tell us when torch state changes
            val callback = object : CameraManager.TorchCallback() {
                override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                    super.onTorchModeChanged(cameraId, enabled)
                    torchEnabled = enabled
                    onTorchStateChanged(enabled)
                }

                override fun onTorchModeUnavailable(cameraId: String) {
                    super.onTorchModeUnavailable(cameraId)
                    torchEnabled = false
                    onTorchStateChanged(false)
                }
            }
            // A null handler delivers callbacks on the calling thread's looper. Registering also
            // reports the current torch state at once.
            cameraManager.registerTorchCallback(callback, null)
            torchCallback = callback

            // This throws if the device lists no camera. The catch then leaves the torch
            // uninitialised, so toggle() does nothing.
            cameraId =
                cameraManager.cameraIdList[0] // first camera in the list
            isInitialized = true

        } catch (e: Exception) {
            isInitialized = false
            e.printStackTrace()
        }
    }

    /**
     * makes actions at the end of the CameraTorch's lifecycle - releases the torch callback
     */
    fun tearDown() {
        // Without a registered callback there is nothing to release.
        if (torchCallback == null) return

        torchCallback?.let { cameraManager.unregisterTorchCallback(it) }
        torchCallback = null
        torchEnabled = false
        isInitialized = false
    }

    /**
     * enables or disables torch via Camera2 API
     */
    fun toggle(enabled: Boolean) {
        if (isInitialized.not()) return

        try {
            // The cached state is kept in sync by the callback, so a request that matches the
            // current state does not call the camera.
            if (torchEnabled != enabled) {
                cameraManager.setTorchMode(cameraId, enabled)
                torchEnabled = enabled
            }
        } catch (e: Exception) {

        }
    }
}
