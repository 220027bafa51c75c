/*
 * End-to-end checks that drive MainActivity under Robolectric the way a user would: the white
 * screen, settings storage, design style, the foreground torch service, products, rating, the
 * privacy policy, the promo row, campaign jobs and purchases. Each test starts from home(), which
 * seeds Remote Config defaults, grants the camera and waits for the home fragment. The helpers
 * then click views, tap preferences or touch seek bars, and advance the main looper after each
 * step. Results are read back from the nav destination, view state, the app's SQLite settings
 * table, WorkManager's unique work "campaign1" and Robolectric's records of started activities and
 * services.
 */
package com.torreza

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraManager
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torreza.core.ForegroundService
import com.torreza.data.remote.CampaignWorker
import com.torreza.testing.AppTestRunner
import com.torreza.testing.Device
import com.torreza.ui.MainActivity
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * White screen, settings, design style, foreground service, products, rate app, privacy policy, promo banner, campaign
 * notifications and purchases, each driven from MainActivity as a user does.
 */
@RunWith(AppTestRunner::class)
class ScreenSettingsServiceJobsTest {
    private val app = RuntimeEnvironment.getApplication() as FlashlightApp
    /**
     * Shadow of the main looper: idle() advances its clock so posted timers and animations run
     * without real waiting.
     */
    private val looper = shadowOf(getMainLooper())
    /**
     * Set only by home(), so every helper that reads a must run after home(); a always returns the
     * controller's current activity.
     */
    private lateinit var c: ActivityController<MainActivity>
    private val a get() = c.get()
    /**
     * Remote Config defaults that enable campaign 1. hoursInterval 1 becomes the one-hour initial
     * delay (3_600_000 ms) checked in the campaign test, and the campaign1_text value is what the
     * promo row and notification show instead of "m".
     */
    private val campaign = arrayOf<Pair<String, Any>>("campaigns_enabled" to true, "campaign1_text" to "Promo text",
        "campaign1" to """{"message":"m","link":"https://example.com/x","iconLink":"","maxRetries":2,"hoursInterval":1}""")

    /**
     * Defaults are set before the activity is built so the app reads them at start. CAMERA is
     * granted so no permission prompt covers home, and the fake back camera with flash lets the
     * torch work.
     */
    private fun home(vararg config: Pair<String, Any>) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*config))
        shadowOf(app).grantPermissions(CAMERA)
        Device.withBackCameraAndFlash(app)
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Room and WorkManager answer on their own threads, so the home screen is polled for
        // rather than assumed after setup().
        Device.waitFor("home") { dest() == R.id.homeFragment && a.findViewById<View>(R.id.home_settings_button) != null }
    }

    private fun host() = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun dest() = host().navController.currentDestination?.id
    /**
     * The last child fragment of the nav host is the visible destination, or a dialog destination
     * shown over it.
     */
    private fun top() = host().childFragmentManager.fragments.last()
    private fun <T : View> v(id: Int): T = a.findViewById<T>(id)!!
    /**
     * Looks up a view inside the dialog of the top dialog fragment, not in the activity's own view
     * tree.
     */
    private fun dv(id: Int) = (top() as DialogFragment).requireDialog().findViewById<View>(id)!!
    private fun idle(ms: Long = 100) = looper.idleFor(Duration.ofMillis(ms))
    private fun click(view: View) = view.performClick().also { idle() }
    /**
     * Preference keys are string resources, so the int id is resolved to its key text before the
     * lookup; this fails unless the top fragment is a preference screen.
     */
    private fun pref(key: Int): Preference = (top() as PreferenceFragmentCompat).findPreference(app.getString(key))!!
    private fun tap(key: Int) = pref(key).performClick().also { idle() }
    private fun openSettings() {
        click(v(R.id.home_settings_button))
        // The timer summary stays empty until the settings row has loaded, so a non-empty summary
        // marks a ready screen.
        Device.waitFor("settings row") { pref(R.string.pref_timer_key).summary?.isNotEmpty() == true }
    }
    private fun pickWoodland() {
        // Selects position 1 of the style list dialog; the design style test expects this to store
        // designStyle 1 and show the woodland background.
        tap(R.string.pref_design_style_key)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
    }
    /**
     * The home background is matched by the drawable resource it was created from, because the
     * stored style reaches the view asynchronously.
     */
    private fun awaitWoodlandHome() = Device.waitFor("woodland home") {
        top().view?.background?.let { shadowOf(it).createdFromResId } == R.drawable.background_woodland
    }
    /**
     * The toolbar's navigation (up) button is its first ImageButton child, and clicking it acts as
     * the back arrow.
     */
    private fun back(toolbar: Int) = click(v<Toolbar>(toolbar).children.first { it is ImageButton })
    /**
     * Sends DOWN then UP at the same point, which a seek bar takes as a jump to that position,
     * then idles so listeners run.
     */
    private fun touch(view: View, x: Float, y: Float) = intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }.also { idle() }
    /**
     * The one-second idle lets work started on stop, such as the campaign enqueue or the service
     * start, settle before assertions.
     */
    private fun leave() = c.pause().stop().also { idle(1000) }
    private fun comeBack() = c.restart().resume().also { idle() }
    /**
     * Torch state of camera "0", the only camera that Device adds.
     */
    private fun torch() = shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0")
    private fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("campaign1").get()
    /**
     * Reads one column of the first settings row straight from the app's database file, or null
     * when the table is empty; booleans come back as "1" or "0".
     */
    private fun settings(column: String) = app.openOrCreateDatabase(BuildConfig.DATABASE_NAME, 0, null).use { db ->
        db.rawQuery("SELECT $column FROM settings", null).use { if (it.moveToFirst()) it.getString(0) else null }
    }
    private fun bg(view: View) = (view.background as ColorDrawable).color

    @Test
    fun whiteScreenBarsModesAndBack() {
        // System brightness 204 out of 255 is 0.8, the value the window must return to after
        // leaving the white screen.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 204)
        home()
        click(v(R.id.home_white_screen_button))
        assertEquals(R.id.screenFragment, dest())
        val bar = v<View>(R.id.screen_brightness_seekbar)
        // A touch at x = 1 is near the bar's start; the test expects half brightness there.
        touch(bar, 1f, bar.height / 2f)
        assertEquals(0.5f, a.window.attributes.screenBrightness)
        val colorBar = v<View>(R.id.screen_color_seekbar)
        // Touching the colour bar at its start is expected to give cyan.
        touch(colorBar, 1f, colorBar.height / 2f)
        // The screen root is the colour bar's grandparent, and its background colour is what blink
        // and party modes change.
        val root = colorBar.parent.parent as View
        assertEquals(Color.CYAN, bg(root))
        click(v(R.id.screen_blink_button))
        assertEquals(View.GONE, v<View>(R.id.screen_party_button).visibility)
        // Ten samples 50 ms apart cover half a second; blinking must alternate only between black
        // and the chosen cyan.
        assertEquals(setOf(Color.BLACK, Color.CYAN), (1..10).map { idle(50); bg(root) }.toSet())
        click(v(R.id.screen_blink_button))
        // After two more presses the blink colours are expected to be black and white instead of
        // cyan.
        click(v(R.id.screen_blink_button))
        assertEquals(setOf(Color.BLACK, Color.WHITE), (1..10).map { idle(50); bg(root) }.toSet())
        click(v(R.id.screen_blink_button))
        // Blink is pressed once more before party mode starts, and while party runs the blink
        // button is hidden.
        click(v(R.id.screen_party_button))
        assertEquals(View.GONE, v<View>(R.id.screen_blink_button).visibility)
        // Five samples 300 ms apart must show more than three distinct colours, so party mode
        // cycles through colours rather than two.
        assertTrue((1..5).map { idle(300); bg(root) }.toSet().size > 3)
        click(v(R.id.screen_back_button))
        assertEquals(R.id.homeFragment, dest())
        assertEquals(0.8f, a.window.attributes.screenBrightness)
    }

    @Test
    fun settingsAreStoredAndBackReturns() {
        home()
        openSettings()
        // The summary shown for a fresh install, with a countdown of 5 minutes.
        assertEquals("Turn off after 5 min", pref(R.string.pref_timer_key).summary)
        tap(R.string.pref_foreground_key)
        // Turning on the foreground option asks for the notification permission first.
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        val seekBar = v<View>(R.id.seekbar)
        // Touching the seek bar at its right edge picks the last step, which is stored as a
        // countdown of Long.MAX_VALUE, shown as ∞.
        touch(seekBar, seekBar.width.toFloat(), seekBar.height / 2f)
        // Both values are polled because Room writes them off the main thread.
        Device.waitFor("foreground and ∞ stored") {
            settings("isForegroundServiceShowing") == "1" && settings("countdownTime") == "${Long.MAX_VALUE}"
        }
        Device.waitFor("∞ summary") { pref(R.string.pref_timer_key).summary == "Turn off after \u221e min" }
        back(R.id.toolbar)
        assertEquals(R.id.homeFragment, dest())
    }

    @Test
    fun designStyleShowsOnHome() {
        home()
        openSettings()
        pickWoodland()
        // Position 1 in the list stores designStyle 1.
        Device.waitFor("woodland stored") { settings("designStyle") == "1" }
        back(R.id.toolbar)
        awaitWoodlandHome()
    }

    @Test
    fun foregroundServiceKeepsLightOnOutsideTheApp() {
        home()
        // Without the foreground option, pausing the activity turns the torch off.
        click(v(R.id.home_default_toggle_button))
        assertTrue(torch())
        c.pause()
        assertFalse(torch())
        c.resume()
        openSettings()
        tap(R.string.pref_foreground_key)
        pickWoodland() // stored after the foreground switch: once home shows it, home has both
        back(R.id.toolbar)
        awaitWoodlandHome()
        // The torch is switched on again; leaving the app must now keep it lit and start
        // ForegroundService instead.
        click(v(R.id.home_default_toggle_button))
        leave()
        assertTrue(torch())
        val start = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, start.component!!.className)
        // Robolectric only records the start intent, so the service is built and started by hand
        // to read the notification it posts.
        val service = Robolectric.buildService(ForegroundService::class.java, start).create().startCommand(0, 1).get()
        val n = shadowOf(service).lastForegroundNotification
        // The notification repeats the 5-minute countdown text, and tapping it opens MainActivity.
        assertEquals("Turn off after 5 min", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
        comeBack()
        // Returning to the app stops the service.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun productsDialogBuysNothingWithoutBilling() {
        home()
        openSettings()
        tap(R.string.pref_no_ads_key)
        assertEquals(R.id.productsDialog, dest())
        val rows = (dv(R.id.products_recycler_view) as RecyclerView).children.map { it as TextView }.toList()
        // One row per product id, in the order of PRODUCT_IDS.
        assertEquals(BuildConfig.PRODUCT_IDS.toList(), rows.map { it.text.toString() })
        rows.forEach {
            assertEquals(R.drawable.ic_product_default, shadowOf(it.compoundDrawables[0]).createdFromResId)
            // Each row must be visible, and its content width must hold the whole measured text so
            // the product id is not clipped.
            assertTrue(it.isShown && it.width - it.totalPaddingLeft - it.totalPaddingRight >= it.paint.measureText(it.text.toString()))
        }
        // With no billing service, clicking a product starts no activity and records no purchase.
        click(rows[0])
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(app.inAppProductRepository.hasPurchasedInAppProducts())
    }

    @Test
    fun rateAppOpensStoreOrHidesForReviewApi() {
        home()
        openSettings()
        tap(R.string.pref_rate_app_key)
        // Cancel closes the rating dialog and leaves settings showing.
        click(dv(R.id.rating_cancel_button))
        assertEquals(R.id.settingsFragment, dest())
        tap(R.string.pref_rate_app_key)
        assertEquals(R.id.ratingDialog, dest())
        (dv(R.id.rating_compat_rating_bar) as RatingBar).rating = 5f
        click(dv(R.id.rating_ok_button))
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", store.dataString)
        assertEquals(R.id.settingsFragment, dest())
        back(R.id.toolbar)
        // Once the in-app review flag is on, reopening settings hides the rate row.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("in_app_review_api" to true))
        openSettings()
        assertFalse(pref(R.string.pref_rate_app_key).isVisible)
    }

    @Test
    fun privacyPolicyLoadsAndBackReturns() {
        home()
        openSettings()
        tap(R.string.pref_privacy_policy)
        assertEquals(R.id.policyFragment, dest())
        // The policy is loaded from the app's raw resources rather than from the network.
        assertEquals("file:///android_res/raw/privacy_policy", shadowOf(v<WebView>(R.id.policy_web_view)).lastLoadedUrl)
        back(R.id.policy_toolbar)
        assertEquals(R.id.settingsFragment, dest())
    }

    @Test
    fun promoBannerShowsCampaignAndOpensLink() {
        home(*campaign)
        openSettings()
        val promo = pref(R.string.pref_promo_key)
        // The row is shown only for the campaign config passed to home(), and it takes its title
        // from campaign1_text.
        assertTrue(promo.isVisible)
        assertEquals("Promo text", promo.title.toString())
        tap(R.string.pref_promo_key)
        // Tapping the promo row opens the campaign link with a VIEW intent.
        val link = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/x", link.dataString)
    }

    @Test
    fun campaignQueuedOnLeavingAndWorkerNotifies() {
        home(*campaign)
        // Leaving the app queues the campaign as unique work "campaign1", delayed by one hour and
        // waiting for a connected network.
        leave()
        val info = work().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(3_600_000L, info.initialDelayMillis)
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
        lateinit var input: Data
        // The stored input data is read through WorkManager's database on a separate, joined
        // thread, away from the main looper.
        thread { input = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec("${info.id}")!!.input }.join()
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // The worker runs directly with that input, with notifications allowed, so its doWork
        // result is checked without waiting for the delay.
        TestListenableWorkerBuilder<CampaignWorker>(app).setInputData(input).build().doWork()
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Promo text", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("https://example.com/x", shadowOf(n.contentIntent).savedIntent.dataString)
        // The worker counts each showing under a key built from the campaign link; after one run
        // it is 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("campaign_shown_https://example.com/x", 0))
        comeBack()
        // With campaigns turned off, the next leave cancels the queued work instead of queueing it
        // again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("campaigns_enabled" to false))
        leave()
        assertEquals(WorkInfo.State.CANCELLED, work().single().state)
    }

    @Test
    fun unpaidWithoutBillingAndBuyerSeesNoAdsPromoOrCampaigns() {
        // Lets the product repository finish starting before its state is read.
        idle(1000)
        val products = app.inAppProductRepository
        assertFalse(products.hasPurchasedInAppProducts())
        assertTrue(products.inAppProducts.value.none { it.isPurchased })
        // A stored id for the first product marks the user as a buyer before home opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putStringSet("my_purchased_product_ids", setOf(BuildConfig.PRODUCT_IDS[0])).commit()
        home(*campaign)
        // A buyer sees no banner and no promo row.
        assertEquals(View.GONE, v<View>(R.id.home_banner_view).visibility)
        openSettings()
        assertFalse(pref(R.string.pref_promo_key).isVisible)
        leave()
        // After leaving, no campaign work is left queued.
        assertTrue(work().none { it.state == WorkInfo.State.ENQUEUED })
    }
}
