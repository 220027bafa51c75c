/*
 * Drives a full-screen light view through one observable ScreenViewState that is replaced by a
 * copy on each change. Button callbacks move between DEFAULT, BLINK and PARTY modes, and a
 * coroutine started in init reads the mode every tick to repaint the background. Sound and
 * vibration flags come from a settings flow and are used on each button click.
 */
package com.torreza.ui.screen

import android.graphics.Color
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.torreza.data.local.FlashSettingsDao
import com.torreza.data.remote.InAppProductRepository
import com.torreza.ui.base.BaseViewModel
import com.torreza.utils.CameraFeatureChecker
import com.torreza.utils.SoundAndVibrationUtil
import com.torreza.utils.providers.BrightnessProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ScreenViewModel @Inject constructor(
    brightnessProvider: BrightnessProvider,
    cameraFeatureChecker: CameraFeatureChecker,
    flashSettingsDao: FlashSettingsDao,
    inAppProductRepository: InAppProductRepository,
    private val soundAndVibrationUtil: SoundAndVibrationUtil
) : BaseViewModel() {

    private companion object {
        /**
         * Blink shows each color for half this many milliseconds, while party changes color once
         * per full tick.
         */
        const val TICK_INTERVAL = 300L
    }

    /**
     * Scales screenBrightness from a 0–255 range to 0–100 with integer division, e.g. 128 gives
     * 12800 / 255 = 50; leaving blink or party restores it.
     */
    val initialBrightnessProgress = brightnessProvider.screenBrightness * 100 / 255

    /**
     * Starts white in DEFAULT mode with all controls shown, except settings, which appears only
     * without the camera feature.
     */
    val state = ObservableField(ScreenViewState(
        backgroundColor = Color.WHITE,
        brightnessProgress = initialBrightnessProgress,
        brightnessBarIsVisible = true,
        colorProgress = 0,
        colorBarIsVisible = true,
        blinkButtonIsVisible = true,
        partyButtonIsVisible = true,
        settingsButtonIsVisible = !cameraFeatureChecker.hasCameraFeature,
        adBannerRequired = false
    ))

    private var mode = ScreenColorMode.DEFAULT
    /**
     * Remembered apart from the state so blink can return to it after black; reset to white when a
     * mode ends.
     */
    private var currentBackColor = Color.WHITE

    /**
     * Both stay false until the settings flow first emits, so early clicks make no sound or
     * vibration.
     */
    private var vibrationEnabled = false
    private var soundEnabled = false

    init {
        flashSettingsDao.getSettingsAsFlow()
            .onEach {
                vibrationEnabled = it.vibrationEnabled
                soundEnabled = it.soundEnabled
            }
            .launchIn(viewModelScope)

        val adBannerRequired = !inAppProductRepository.hasPurchasedInAppProducts()
        state.set(state.get()?.copy(adBannerRequired = adBannerRequired))

        // Ticker that animates the background in blink and party modes
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled; every branch suspends in delay, so the loop
            // never spins.
            while (true) {
                // In BLINK the branch depends on the current background: the picked color turns
                // black, black turns back, and any other value just waits a tick.
                when {
                    mode == ScreenColorMode.BLINK
                            && state.get()?.backgroundColor == currentBackColor -> {
                        // Blink alternates between black and the chosen color.
                        state.set(state.get()?.copy(backgroundColor = Color.BLACK))
                        delay(TICK_INTERVAL / 2)
                    }
                    mode == ScreenColorMode.BLINK
                            && state.get()?.backgroundColor == Color.BLACK -> {
                        state.set(state.get()?.copy(backgroundColor = currentBackColor))
                        delay(TICK_INTERVAL / 2)
                    }
                    mode == ScreenColorMode.PARTY -> {
                        state.set(state.get()?.copy(backgroundColor = randomBackgroundColor))
                        delay(TICK_INTERVAL)
                    }
                    else -> delay(TICK_INTERVAL)
                }
            }
        }
    }

    fun doOnBrightnessProgressChanged(progress: Int) {
        state.set(state.get()?.copy(brightnessProgress = progress))
    }

    /**
     * Also updates currentBackColor, so a change during blink becomes the color the ticker
     * alternates with.
     */
    fun doOnColorProgressChanged(progress: Int, color: Int) {
        currentBackColor = color
        state.set(state.get()?.copy(backgroundColor = color, colorProgress = progress))
    }

    fun onBackToFlashlightButtonClicked() {
        makeSoundAndVibrateIfNecessary()
        navigateBack()
    }

    fun onBlinkButtonClicked() {
        makeSoundAndVibrateIfNecessary()
        // Toggles only from DEFAULT; a click in PARTY hits the empty branch. Entering forces
        // brightness 100 and hides the brightness bar and party button; leaving restores white,
        // initial brightness and color progress 0.
        when (mode) {
            ScreenColorMode.BLINK -> {
                mode = ScreenColorMode.DEFAULT
                currentBackColor = Color.WHITE
                state.set(
                    state.get()?.copy(
                        brightnessProgress = initialBrightnessProgress,
                        brightnessBarIsVisible = true,
                        colorProgress = 0,
                        partyButtonIsVisible = true,
                        backgroundColor = Color.WHITE
                    )
                )
            }
            ScreenColorMode.DEFAULT -> {
                mode = ScreenColorMode.BLINK
                state.set(
                    state.get()?.copy(
                        brightnessProgress = 100,
                        brightnessBarIsVisible = false,
                        partyButtonIsVisible = false
                    )
                )
            }
            else -> {}
        }
    }

    fun onPartyButtonClicked() {
        makeSoundAndVibrateIfNecessary()
        // Mirrors blink, hiding the color bar and blink button; leaving keeps colorProgress
        // unchanged but repaints white.
        when (mode) {
            ScreenColorMode.PARTY -> {
                mode = ScreenColorMode.DEFAULT
                currentBackColor = Color.WHITE
                state.set(
                    state.get()?.copy(
                        brightnessProgress = initialBrightnessProgress,
                        colorBarIsVisible = true,
                        blinkButtonIsVisible = true,
                        backgroundColor = Color.WHITE
                    )
                )
            }
            ScreenColorMode.DEFAULT -> {
                mode = ScreenColorMode.PARTY
                state.set(
                    state.get()?.copy(
                        brightnessProgress = 100,
                        colorBarIsVisible = false,
                        blinkButtonIsVisible = false
                    )
                )
            }
            else -> {}
        }
    }

    fun onSettingsButtonClicked() {
        makeSoundAndVibrateIfNecessary()
        navigate(ScreenFragmentDirections.actionOpenSettings())
    }

    /**
     * Uses the flags last copied from the settings flow at click time.
     */
    private fun makeSoundAndVibrateIfNecessary() {
        soundAndVibrationUtil.makeSoundAndVibrateIfNecessary(vibrationEnabled, soundEnabled)
    }

    /**
     * Math.random() in [0, 1) times 0xFFFFFF gives 0 to 0xFFFFFE, and OR-ing 0xFF shl 24 sets full
     * alpha; e.g. 0.5 gives 0x7FFFFF, so 0xFF7FFFFF.
     */
    private val randomBackgroundColor: Int
        get() = (Math.random() * 0xFFFFFF).toInt() or (0xFF shl 24)
}
