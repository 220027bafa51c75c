/*
 * Wraps runtime-permission checks against the injected context, answering whether a permission
 * still has to be requested.
 */
package com.torreza.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionHelper @Inject constructor(
    private val context: Context
) {

    /**
     * True whenever the permission is not currently granted.
     */
    private fun isPermissionRequired(permission: String) = ContextCompat.checkSelfPermission(context, permission) != PERMISSION_GRANTED

    fun isCameraPermissionRequired() =  isPermissionRequired(Manifest.permission.CAMERA)

    /**
     * Before Android 13 there is no notification permission to request, so this is false there
     * without checking.
     */
    fun isNotificationPermissionRequired() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            isPermissionRequired(Manifest.permission.POST_NOTIFICATIONS)
}
