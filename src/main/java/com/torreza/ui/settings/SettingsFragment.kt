/*
 * Builds the settings screen from an XML preference resource, sends row clicks and changed
 * preference values to SettingsViewModel, and redraws the screen from the view model's state.
 * Click listeners are set once in onCreatePreferences. The change listener is attached only
 * between onResume and onPause. onViewCreated observes the state plus one-shot events that start
 * the in-app review flow or, on Android 13 and later, the notification permission request. The
 * promo row is filled in only when the state carries a PromoBannerState.
 */
package com.torreza.ui.settings

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import com.torreza.R
import com.torreza.ui.base.observeBaseEvents
import com.torreza.utils.loadIconBitmap
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class SettingsFragment : Hilt_SettingsFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject lateinit var reviewManager: ReviewManager

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * The launcher is registered during construction because the Activity Result API needs
     * registration before the fragment starts. The callback is empty, so granting or denying the
     * permission changes nothing here.
     */
    private val requestNotificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }

    /**
     * If a key is missing from the XML, findPreference returns null and that listener is skipped.
     * Each listener returns true to mark the click as handled.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_ui)
        preferenceScreen.findPreference<Preference>(getString(R.string.pref_no_ads_key))?.setOnPreferenceClickListener {
            viewModel.onDisableAdsPrefClicked()
            true
        }
        preferenceScreen.findPreference<Preference>(getString(R.string.pref_rate_app_key))?.setOnPreferenceClickListener {
            viewModel.onRateAppPrefClicked()
            true
        }
        preferenceScreen.findPreference<Preference>(getString(R.string.pref_privacy_policy))?.setOnPreferenceClickListener {
            viewModel.onPrivacyPolicyClicked()
            true
        }
    }

    /**
     * Unregistering here, paired with registering in onResume, means only one listener is attached
     * at a time and changes are reported only while the fragment is resumed.
     */
    override fun onPause() {
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * The preference's type decides what is sent: a list sends its selected value, a switch its
     * checked state, and a seek bar its value with its max. Keys with no matching row, or rows of
     * any other type, are ignored.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        key ?: return
        val pref = findPreference<Preference>(key)
        when (pref) {
            is ListPreference -> viewModel.onListPrefChanged(key, pref.value)
            is SwitchPreference -> viewModel.onSwitchPrefChanged(key, pref.isChecked)
            is SeekBarPreference -> viewModel.onSeekBarPrefChanged(key, pref.value, pref.max)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { viewModel.onToolbarNavIconClicked() }
        // Each new state sets the title, the flash category visibility, the timer summary and the
        // rate-app visibility again. A null promoBannerState leaves the promo row as it was.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            toolbar.setTitle(state.titleRes)
            preferenceScreen.findPreference<PreferenceCategory>(getString(R.string.pref_category_flash_key))?.isVisible =
                state.flashlightPrefsAreVisible
            findPreference<SeekBarPreference>(getString(R.string.pref_timer_key))?.summary =
                state.flashlightTimerPrefSummary
            preferenceScreen.findPreference<Preference>(getString(R.string.pref_rate_app_key))?.isVisible =
                state.rateAppPrefIsVisible
            state.promoBannerState?.let { setupPromoBannerView(it) }
        }

        viewModel.observeBaseEvents(this)

        // If the fragment has no activity, the review flow is not launched.
        viewModel.launchReviewFlowEvent.observe(viewLifecycleOwner) { reviewInfo ->
            activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never
        // observe this event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.requestNotificationPermissionEvent.observe(viewLifecycleOwner) {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Returns the promo preference, or null when the screen has no row with that key.
     */
    private fun setupPromoBannerView(state: PromoBannerState) = preferenceScreen.findPreference<Preference>(
        getString(R.string.pref_promo_key)
    )?.also { pref ->
        pref.isVisible = true
        pref.title = state.message
        // Building the drawable with the fragment's resources sets its density to match the
        // screen.
        pref.icon = BitmapDrawable(
            resources,
            pref.context.loadIconBitmap(state.icon)
        )
        pref.setOnPreferenceClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(state.link))
            )
            true
        }
    }
}
