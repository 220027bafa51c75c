/*
 * Drives the home screen. It turns flashlight status and stored settings into one observable view
 * state, and turns button and toggle events into flashlight calls and navigation. The constructor
 * seeds the state from the light's current status and then subscribes to two flows that keep
 * changing it with copy(). The DAO flow also keeps a cached FlashSettings that later calls read
 * for the countdown, foreground, sound and vibration flags. Toggle handlers compare the requested
 * state with the light's real state, so events the binding echoes back do nothing.
 */
package com.torreza.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.torreza.Constants
import com.torreza.R
import com.torreza.core.Flashlight
import com.torreza.core.LightMode
import com.torreza.data.local.FlashSettingsDao
import com.torreza.data.local.model.FlashSettings
import com.torreza.data.remote.InAppProductRepository
import com.torreza.ui.base.BaseViewModel
import com.torreza.utils.CameraFeatureChecker
import com.torreza.utils.PermissionHelper
import com.torreza.utils.SoundAndVibrationUtil
import com.torreza.utils.logSelectContentEvent
import com.torreza.utils.providers.BatteryPercentageProvider
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    flashSettingsDao: FlashSettingsDao,
    cameraFeatureChecker: CameraFeatureChecker,
    permissionHelper: PermissionHelper,
    private val batteryPercentageProvider: BatteryPercentageProvider,
    private val flashlight: Flashlight,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val inAppProductRepository: InAppProductRepository,
    private val soundAndVibrationUtil: SoundAndVibrationUtil
) : BaseViewModel() {
    /**
     * Holds DEFAULT_SETTINGS until the DAO flow's first emission, so a toggle before then enables
     * the light with default countdown and foreground values.
     */
    private var flashSettings = FlashSettings.DEFAULT_SETTINGS
    val state: ObservableField<HomeViewState>

    init {
        // Reads the status synchronously so the first bound state already matches the light. For
        // example, a light already running in SOS shows the SOS toggle checked and the timer in
        // colorSos.
        val currentStatus = flashlight.status.value
        state = ObservableField(HomeViewState(
                defaultModeButtonChecked = currentStatus.isEnabled && currentStatus.lightMode == DEFAULT_MODE,
                sosModeButtonChecked = currentStatus.isEnabled && currentStatus.lightMode == SOS_MODE,
                settingsButtonIsVisible = !currentStatus.isEnabled,
                batteryPercentageIsVisible = currentStatus.isEnabled,
                batteryPercentage = batteryPercentageProvider.percentage,
                timerProgressIsVisible = currentStatus.isEnabled,
                timerProgress = currentStatus.timerProgress,
                timerColorRes = if (currentStatus.lightMode == SOS_MODE) R.color.colorSos else R.color.colorAccent,
                timerText = currentStatus.timeUntilOffText,
                backgroundDesignStyle = 0,
                adBannerRequired = false
        ))

        // Only the first matching branch runs, so a device without a camera feature goes to the
        // white screen and never reaches the permission check.
        when {
            !cameraFeatureChecker.hasCameraFeature -> navigate(HomeFragmentDirections.actionOpenWhiteScreenSingleTop())
            permissionHelper.isCameraPermissionRequired() -> navigate(HomeFragmentDirections.actionOpenRationaleDialog())
        }

        // Each settings emission refreshes the cached settings and the background style, and
        // copy() leaves every other field of the view state as it was.
        flashSettingsDao.getSettingsAsFlow()
                .onEach {
                    flashSettings = it
                    state.set(state.get()?.copy(backgroundDesignStyle = it.designStyle))
                }.launchIn(viewModelScope)

        // Each status update rewrites all light-related fields. The battery percentage is read
        // again here, so it changes only when the light status changes.
        flashlight.status.onEach {
            state.set(state.get()?.copy(
                    defaultModeButtonChecked = it.isEnabled && it.lightMode == DEFAULT_MODE,
                    sosModeButtonChecked = it.isEnabled && it.lightMode == SOS_MODE,
                    settingsButtonIsVisible = !it.isEnabled,
                    batteryPercentageIsVisible = it.isEnabled,
                    batteryPercentage = batteryPercentageProvider.percentage,
                    timerProgressIsVisible = it.isEnabled,
                    timerProgress = it.timerProgress,
                    timerColorRes = if (it.lightMode == SOS_MODE) R.color.colorSos else R.color.colorAccent,
                    timerText = it.timeUntilOffText
            ))
        }.launchIn(viewModelScope)

        // Looks at just the first stored settings. With auto-on enabled, only the toggle's checked
        // flag is set here, and the light itself changes only if that reaches
        // onDefaultModeToggleCheckedChanged.
        viewModelScope.launch {
            val userSettings = flashSettingsDao.getSettingsAsFlow().first()

            if (userSettings.autoOnEnabled) {
                state.set(state.get()?.copy(defaultModeButtonChecked = true))
            }
        }
    }

    private fun disableFlashlight() = flashlight.disable()

    /**
     * The countdown and foreground flag come from the cached settings as they stand at the moment
     * of the call.
     */
    private fun enableFlashlight() = flashlight.enable(flashSettings.countdownTime, flashSettings.foregroundEnabled)

    private fun makeSoundAndVibrateIfNecessary() = soundAndVibrationUtil.makeSoundAndVibrateIfNecessary(flashSettings.vibrationEnabled, flashSettings.soundEnabled)

    private fun showInterstitialAdIfNecessary() {
        if (!inAppProductRepository.hasPurchasedInAppProducts()) {
            showInterstitialAd()
        }
    }

    /**
     * Example: with SOS running, checking this toggle passes the guard (true differs from false),
     * switches the mode and enables the light. Unchecking it while the light is already off
     * returns before any sound or ad.
     */
    fun onDefaultModeToggleCheckedChanged(isChecked: Boolean) {
        // The binding echoes the light's own state (SOS took over, timer ran out): nothing to do.
        if (isChecked == flashlight.status.value.run { isEnabled && lightMode == DEFAULT_MODE }) return
        makeSoundAndVibrateIfNecessary()

        when (isChecked) {
            true -> {
                flashlight.changeLightMode(DEFAULT_MODE)
                enableFlashlight()
            }

            false -> {
                disableFlashlight()
                showInterstitialAdIfNecessary()
            }
        }
    }

    /**
     * With foreground enabled the light keeps running while the screen is paused; otherwise it is
     * switched off here.
     */
    fun onPause() {
        if (!flashSettings.foregroundEnabled) {
            disableFlashlight()
        }
    }

    /**
     * Recomputed on every resume, so a purchase finished elsewhere hides the banner when the user
     * comes back.
     */
    fun onResume() {
        state.set(state.get()?.copy(
                adBannerRequired = !inAppProductRepository.hasPurchasedInAppProducts()
        ))
    }

    /**
     * The light is turned off before leaving the screen, and the analytics event is logged on
     * every click.
     */
    fun onSettingsButtonClicked() {
        makeSoundAndVibrateIfNecessary()
        firebaseAnalytics.logSelectContentEvent(Constants.SELECT_CONTENT_SETTINGS)
        disableFlashlight()
        navigate(HomeFragmentDirections.actionOpenSettings())
    }

    /**
     * Same guard as the default toggle, but against SOS mode, so switching from default to SOS
     * changes the mode instead of returning early.
     */
    fun onSosModeToggleCheckedChanged(isChecked: Boolean) {
        if (isChecked == flashlight.status.value.run { isEnabled && lightMode == SOS_MODE }) return
        makeSoundAndVibrateIfNecessary()

        when (isChecked) {
            true -> {
                flashlight.changeLightMode(SOS_MODE)
                enableFlashlight()
            }

            false -> {
                disableFlashlight()
                showInterstitialAdIfNecessary()
            }
        }
    }

    /**
     * Uses the regular white-screen action, unlike the single-top one chosen in init when the
     * device lacks a camera feature.
     */
    fun onWhiteScreenButtonClicked() {
        makeSoundAndVibrateIfNecessary()
        disableFlashlight()

        navigate(HomeFragmentDirections.actionOpenWhiteScreen())
    }

    /**
     * These two values decide both which toggle shows as checked and which mode is set before
     * enabling the light.
     */
    companion object {
        private val DEFAULT_MODE = LightMode.MODE_0
        private val SOS_MODE = LightMode.MODE_SOS
    }
}
