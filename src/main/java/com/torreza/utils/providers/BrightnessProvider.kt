/*
 * Reads the system screen-brightness setting on demand for the injected context.
 */
package com.torreza.utils.providers

import android.content.Context
import android.provider.Settings
import javax.inject.Inject

class BrightnessProvider @Inject constructor(
    private val context: Context
) {

    /**
     * Read fresh on every access. It falls back to 50 when the setting cannot be found.
     */
    val screenBrightness get() =
        Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            50
        )
}
