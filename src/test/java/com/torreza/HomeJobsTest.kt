/*
 * Robolectric tests that launch MainActivity with a fake camera, optionally after writing settings
 * to the database, then drive the home screen with clicks and main-looper time. The helpers share
 * state: store sets stored, and start's default readiness check then waits until the stored design
 * style has been applied. tap and tapDialog click and then advance the looper, and torch reads the
 * torch state of camera 0.
 */
package com.torreza

import android.Manifest.permission.CAMERA
import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import com.cleversolutions.ads.android.CASBannerView
import com.torreza.core.LightMode
import com.torreza.core.LightMode.Companion.toLightPattern
import com.torreza.data.local.AppDatabase
import com.torreza.data.local.FlashSettingsDao
import com.torreza.testing.AppTestRunner
import com.torreza.testing.Device
import com.torreza.ui.MainActivity
import com.torreza.ui.home.HomeFragmentDirections
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Start, torch, SOS, auto-off timer, camera permission, no flash, auto-on, sound and vibration, and ads, driven from MainActivity's home screen. */
@RunWith(AppTestRunner::class)
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication() as FlashlightApp
    /**
     * Shadow of the main looper; idle moves its clock forward so posted and delayed work runs.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var a: MainActivity
    /**
     * Set by store, so that start also waits for the stored design style to appear.
     */
    private var stored = false
    private val host get() = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val nav get() = host.navController
    private fun <T : View> v(id: Int): T = a.findViewById(id)
    private fun checked(id: Int) = v<CompoundButton>(id).isChecked
    private fun torch() = shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0")
    private fun idle(ms: Long = 20) = looper.idleFor(Duration.ofMillis(ms))
    /**
     * Clicks, then runs 20 ms of looper time so the work the click posted gets executed.
     */
    private fun tap(id: Int, root: View = a.window.decorView) = root.findViewById<View>(id).performClick().also { idle() }
    /**
     * Looks the button up in the top child fragment of the nav host, which is the dialog currently
     * shown.
     */
    private fun tapDialog(id: Int) = tap(id, host.childFragmentManager.fragments.last().requireView())

    /** Stores settings (the row the app reads) plus a flat design style, whose background shows they were read. */
    private fun store(change: suspend FlashSettingsDao.() -> Unit) {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, BuildConfig.DATABASE_NAME).build()
        // Reads the settings once, applies change and the design style in one blocking call, then
        // closes this connection before the app starts.
        runBlocking { db.settingsDao().run { getSettingsAsFlow().first(); change(); updateDesignStyle(2) } }
        db.close()
        stored = true
    }

    /**
     * By default, ready means the timer text exists and, when settings were stored, its parent has
     * a ColorDrawable background.
     */
    private fun start(flash: Boolean = true, camera: Boolean = true, ready: () -> Boolean = {
        a.findViewById<View?>(R.id.home_timer_text)?.let { !stored || (it.parent as View).background is ColorDrawable } == true
    }) {
        if (flash) Device.withBackCameraAndFlash(app)
        if (camera) shadowOf(app).grantPermissions(CAMERA)
        ActivityScenario.launch(MainActivity::class.java).onActivity { a = it }
        Device.waitFor("the first screen", done = ready)
        idle()
    }

    @Test
    fun start_makesChannelsConnectsBillingObservesProcessAndShowsHome() {
        start()
        val nm = app.getSystemService(NotificationManager::class.java)
        listOf("FLASHLIGHT_FG_NOTIFICATIONS", "FLASHLIGHT_OTHER_NOTIFICATIONS").forEach { assertNotNull(it, nm.getNotificationChannel(it)) }
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction("com.android.vending.billing.PURCHASES_UPDATED") })
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Removing the app must drop the count by exactly one, which shows the app was registered
        // as a process lifecycle observer.
        val observers = process.observerCount
        process.removeObserver(app)
        assertEquals(observers - 1, process.observerCount)
        listOf(R.id.home_default_toggle_button, R.id.home_sos_toggle_button, R.id.home_settings_button, R.id.home_white_screen_button)
            .forEach { assertTrue(v<View>(it).isShown) }
    }

    @Test
    fun torchToggle_lightsCountsDownAndOffAsksForInterstitial() {
        start()
        val timer = v<TextView>(R.id.home_timer_text)
        val bar = v<ProgressBar>(R.id.home_timer_progress)
        // The battery label is the sibling TextView of the timer whose text ends in %.
        val battery = (timer.parent as ViewGroup).children.filterIsInstance<TextView>().first { it.text.endsWith("%") }
        tap(R.id.home_default_toggle_button)
        assertTrue(torch())
        idle(2000)
        // Two seconds in, the timer must read 04:5 followed by one digit.
        assertTrue(timer.text.toString(), timer.text.matches(Regex("04:5\\d")))
        assertTrue(bar.progress in 1..99 && bar.isShown && battery.isShown)
        // Counted before switching off, so the off tap must add exactly one interstitial request.
        val interstitials = a.mediationManager.interstitialRequests
        tap(R.id.home_default_toggle_button)
        assertFalse(torch() || bar.isShown || battery.isShown)
        assertEquals("", timer.text.toString())
        assertEquals(interstitials + 1, a.mediationManager.interstitialRequests)
    }

    @Test
    fun sos_runsPatternInSosColourAndExcludesDefault() {
        start()
        tap(R.id.home_default_toggle_button)
        tap(R.id.home_sos_toggle_button)
        // Turning SOS on unchecks the default toggle.
        assertTrue(checked(R.id.home_sos_toggle_button) && !checked(R.id.home_default_toggle_button))
        assertEquals(app.getColor(R.color.colorSos), v<TextView>(R.id.home_timer_text).currentTextColor)
        val pattern = LightMode.MODE_SOS.toLightPattern()
        // The even entries are on times: three of 300 ms, three of 1000 ms and three of 300 ms.
        // The loop below expects the torch lit on each even step and dark on each odd one, and the
        // appended first entry checks that the pattern starts over lit.
        assertEquals(listOf(300L, 300, 300, 1000, 1000, 1000, 300, 300, 300), pattern.filterIndexed { i, _ -> i % 2 == 0 })
        (pattern + pattern[0]).forEachIndexed { i, ms -> assertEquals("step $i", i % 2 == 0, torch()); idle(ms) }
    }

    @Test
    fun storedCountdown_runningOut_turnsOffAndUnchecks() {
        // A 60-second countdown: the torch is still lit at 58 s, and at 60 s it is off with both
        // toggles unchecked.
        store { updateCountdownTime(60_000) }
        start()
        tap(R.id.home_default_toggle_button)
        idle(58_000)
        assertTrue(torch())
        idle(2_000)
        assertFalse(torch() || checked(R.id.home_default_toggle_button) || checked(R.id.home_sos_toggle_button))
    }

    @Test
    fun noCameraPermission_rationaleAsksOrOpensAppSettings() {
        // Without the permission, the first screen is the rationale dialog.
        start(camera = false) { nav.currentDestination?.id == R.id.rationaleDialog }
        tapDialog(R.id.rationale_ok_button)
        assertArrayEquals(arrayOf(CAMERA), shadowOf(a).lastRequestedPermission.requestedPermissions)
        tapDialog(R.id.rationale_cancel_button)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // Reopens the dialog with true as its argument, so OK opens the app's details settings
        // instead of asking.
        nav.navigate(HomeFragmentDirections.actionOpenRationaleDialog(true))
        idle()
        tapDialog(R.id.rationale_ok_button)
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun noFlash_replacesHomeWithWhiteScreen() {
        // Without a flash unit, the app opens the white screen as its first destination, with
        // nothing behind it on the back stack.
        start(flash = false) { nav.currentDestination?.id == R.id.screenFragment }
        assertNull(nav.previousBackStackEntry)
        assertTrue(v<View>(R.id.screen_settings_button).isShown)
        // No back button is shown, as there is no home screen to return to.
        assertEquals(View.GONE, v<View>(R.id.screen_back_button).visibility)
    }

    @Test
    fun autoOn_lightsTorchWhenHomeOpens() {
        store { updateAutoOnState(true) }
        // Ready once auto-on has checked the default toggle.
        start { a.findViewById<CompoundButton?>(R.id.home_default_toggle_button)?.isChecked == true }
        assertTrue(checked(R.id.home_default_toggle_button) && torch())
    }

    @Test
    fun buttonClick_vibratesAndTicks() {
        val sound = DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.sound_tick}")
        // Robolectric's media player needs info for a source before that source is set; this gives
        // the tick sound a length of 200 ms.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo(200, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects every player the app creates, in order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        store { updateSoundOnState(true) }
        start()
        // Clicked without idling, so the checks see the state right after the click.
        v<View>(R.id.home_white_screen_button).performClick()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating && vibrator.milliseconds == 50L)
        assertTrue(players.last().isReallyPlaying)
        // Every earlier player must have reached END, meaning it was released.
        assertTrue(players.dropLast(1).all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun banners_showWhileUnpaidAndHideAfterPurchase() {
        start()
        v<CASBannerView>(R.id.home_banner_view).run { assertTrue(isShown && loadedAds > 0) }
        tap(R.id.home_white_screen_button)
        v<CASBannerView>(R.id.screen_banner_view).run { assertTrue(isShown && loadedAds > 0) }
        // Committed synchronously so the purchase is stored before the return to home, where the
        // home banner must then be gone.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putStringSet("my_purchased_product_ids", setOf(BuildConfig.PRODUCT_IDS[0])).commit()
        tap(R.id.screen_back_button)
        assertEquals(View.GONE, v<View>(R.id.home_banner_view).visibility)
    }
}
