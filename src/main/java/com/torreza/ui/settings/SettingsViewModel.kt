/*
 * Drives the settings screen: one view state, kept in a StateFlow and exposed as LiveData, is
 * filled at creation from stored flash settings, remote config and campaign data. Preference
 * callbacks from the screen become DAO writes launched on viewModelScope. Navigation goes through
 * navigate and navigateBack, and one-time actions go out through SingleLiveEvent fields. Every
 * state change copies the current value, so each writer keeps the fields set by the others.
 */
package com.torreza.ui.settings

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torreza.Constants
import com.torreza.R
import com.torreza.data.local.FlashSettingsDao
import com.torreza.data.remote.CampaignRepository
import com.torreza.data.remote.InAppProductRepository
import com.torreza.ui.base.BaseViewModel
import com.torreza.utils.CameraFeatureChecker
import com.torreza.utils.PermissionHelper
import com.torreza.utils.getCountdownMessage
import com.torreza.utils.livedata.SingleLiveEvent
import com.torreza.utils.logSelectContentEvent
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    cameraFeatureChecker: CameraFeatureChecker,
    campaignHandler: CampaignRepository,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    inAppProductRepository: InAppProductRepository,
    reviewManager: ReviewManager,
    private val permissionHelper: PermissionHelper,
    private val flashSettingsDao: FlashSettingsDao,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val resources: Resources,
) : BaseViewModel() {

    /**
     * The flashlight preferences are shown only when the device reports the camera feature. The
     * timer summary stays empty until the settings flow emits.
     */
    private val _state: MutableStateFlow<SettingsViewState> =
        MutableStateFlow(
            SettingsViewState(
                titleRes = R.string.action_settings,
                flashlightPrefsAreVisible = cameraFeatureChecker.hasCameraFeature,
                flashlightTimerPrefSummary = "",
                rateAppPrefIsVisible = true,
                promoBannerState = null
            )
        )

    val state: LiveData<SettingsViewState> = _state.asLiveData()
    val launchReviewFlowEvent = SingleLiveEvent<ReviewInfo>()
    val requestNotificationPermissionEvent = SingleLiveEvent<Boolean>()

    init {
        // Each stored-settings emission rewrites only the timer summary. Collection lasts as long
        // as viewModelScope does.
        flashSettingsDao.getSettingsAsFlow().onEach {
            _state.value = _state.value.copy(
                flashlightTimerPrefSummary = resources.getCountdownMessage(it.countdownTime)
            )
        }.launchIn(viewModelScope)

        // When the remote flag is on, the manual rate-app preference is hidden and the in-app
        // review flow is requested instead.
        if (firebaseRemoteConfig.getBoolean(Constants.KEY_IN_APP_REVIEW_API)) {
            _state.value = _state.value.copy(rateAppPrefIsVisible = false)

            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // This is sent as a single event so the screen launches the review flow once.
                    // A failed request sends nothing.
                    launchReviewFlowEvent.value = task.result
                }
            }
        }

        // The banner is built only for users with no in-app purchases and only when a first
        // campaign exists; otherwise promoBannerState stays null.
        if (!inAppProductRepository.hasPurchasedInAppProducts()) {
            campaignHandler.getFirstCampaign()?.let { campaign ->
                _state.value = _state.value.copy(
                    promoBannerState = PromoBannerState(
                        campaign.message,
                        campaign.iconLink,
                        campaign.link
                    )
                )
            }
        }
    }

    fun onDisableAdsPrefClicked() {
        navigate(SettingsFragmentDirections.actionOpenProductsDialog())
    }

    fun onListPrefChanged(
        key: String,
        value: String,
    ) {
        // Other list keys are ignored. The value must be an integer string, because toInt throws
        // on anything else.
        if (key == resources.getString(R.string.pref_design_style_key)) {
            viewModelScope.launch {
                flashSettingsDao.updateDesignStyle(value.toInt())
            }
        }
    }

    fun onPrivacyPolicyClicked() {
        navigate(SettingsFragmentDirections.actionOpenPolicy())
    }

    fun onRateAppPrefClicked() {
        firebaseAnalytics.logSelectContentEvent(Constants.SELECT_CONTENT_RATE_APP)
        navigate(SettingsFragmentDirections.actionOpenRatingDialog())
    }

    fun onSeekBarPrefChanged(
        key: String,
        value: Int,
        maxValue: Int,
    ) {
        if (key == resources.getString(R.string.pref_timer_key)) {
            viewModelScope.launch {
                // The last seek bar position means no time limit.
                flashSettingsDao.updateCountdownTime(
                    if (value == maxValue) {
                        Long.MAX_VALUE
                    } else {
                        // Positions are offset by one, so position 0 stores 60,000 ms and position
                        // 4 stores 300,000 ms.
                        TimeUnit.MINUTES.toMillis((value + 1).toLong())
                    }
                )
            }
        }
    }

    fun onSwitchPrefChanged(
        key: String,
        isChecked: Boolean,
    ) {
        // Keys are compared with resource strings inside the coroutine. An unknown key writes
        // nothing.
        viewModelScope.launch {
            when (key) {
                resources.getString(R.string.pref_auto_on_key) ->
                    flashSettingsDao.updateAutoOnState(isChecked)
                resources.getString(R.string.pref_foreground_key) -> {
                    flashSettingsDao.updateForegroundState(isChecked)
                    // The foreground state is saved first. The permission request fires only when
                    // switching on and the helper reports the permission is required.
                    if (isChecked && permissionHelper.isNotificationPermissionRequired()) {
                        requestNotificationPermissionEvent.value = true
                    }
                }
                resources.getString(R.string.pref_vibro_on_key) ->
                    flashSettingsDao.updateVibroOnState(isChecked)
                resources.getString(R.string.pref_sound_on_key) ->
                    flashSettingsDao.updateSoundOnState(isChecked)
            }
        }
    }

    fun onToolbarNavIconClicked() {
        navigateBack()
    }
}
