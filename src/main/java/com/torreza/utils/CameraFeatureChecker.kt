package com.torreza.utils

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Reports whether the device has a camera flash, asking the package manager again on every read.
 */
class CameraFeatureChecker @Inject constructor(private val context: Context) {
    val hasCameraFeature: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
