/*
 * Gives tick feedback by optionally vibrating briefly and playing a short sound. The sound comes
 * from a MediaPlayer that is recreated on every played tick.
 */
package com.torreza.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.torreza.R
import javax.inject.Inject

class SoundAndVibrationUtil @Inject constructor(
    private val context: Context
) {

    private val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Created eagerly at construction. This can be null if creation fails, which is why every use
     * is null-safe.
     */
    private var player: MediaPlayer? = MediaPlayer.create(context, R.raw.sound_tick)

    fun makeSoundAndVibrateIfNecessary(useVibration: Boolean, playSound: Boolean) {
        if (useVibration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ a one-shot effect is used, and any exception from the vibrator is
                // swallowed.
                runCatching {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            DURATION,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                }
            } else {
                // Older devices only have the duration-only overload.
                @Suppress("DEPRECATION")
                vibrator.vibrate(DURATION)
            }
        }
        // Each tick stops and releases the previous player and makes a new one, so rapid taps
        // restart the sound instead of overlapping.
        if (playSound) {
            player?.stop()
            player?.reset()
            player?.release()
            player = MediaPlayer.create(context, R.raw.sound_tick)
            player?.start()
        }
    }

    private companion object {
        /**
         * Vibration length in milliseconds.
         */
        const val DURATION = 50L
    }
}
