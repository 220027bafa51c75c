/*
 * Covers data rules: when CampaignRepository queues, cancels or rejects the first campaign from
 * Remote Config, which purchase broadcasts the product repository stores, and how the Room
 * settings table starts and updates. Campaign state is read from WorkManager's unique work
 * "campaign1", and purchases arrive as a billing broadcast handled on the main looper.
 */
package com.torreza.data

import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torreza.FlashlightApp
import com.torreza.data.local.AppDatabase
import com.torreza.data.local.model.FlashSettings
import com.torreza.data.remote.CampaignRepository
import com.torreza.data.remote.model.Campaign
import com.torreza.testing.AppTestRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DataRulesTest {
    private val app = RuntimeEnvironment.getApplication() as FlashlightApp
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val campaignJson =
        """{"message":"m","link":"https://example.com/a","iconLink":"","maxRetries":2,"hoursInterval":1}"""

    /**
     * Null when no "campaign1" work exists; otherwise the state of the only entry.
     */
    private fun campaignState(): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("campaign1").get().singleOrNull()?.state

    @Test
    fun campaignsAreQueuedOnlyWhenEnabledPresentAndNotShownTooOften() {
        val campaigns = CampaignRepository(remoteConfig, preferences, WorkManager.getInstance(app))
        remoteConfig.setDefaultsAsync(mapOf("campaigns_enabled" to true, "campaign1" to campaignJson))
        // Without campaign1_text, the message comes from the JSON field "m".
        assertEquals("m", campaigns.getFirstCampaign()!!.message)
        remoteConfig.setDefaultsAsync(mapOf("campaigns_enabled" to true, "campaign1" to campaignJson, "campaign1_text" to "t"))
        val campaign = campaigns.getFirstCampaign()!!
        // With campaign1_text set, that text replaces the JSON message.
        assertEquals("t", campaign.message)
        // Enabled and present, the campaign is queued.
        campaigns.handleCampaigns()
        assertEquals(WorkInfo.State.ENQUEUED, campaignState())

        remoteConfig.setDefaultsAsync(mapOf("campaigns_enabled" to false, "campaign1" to campaignJson))
        // Once campaigns are disabled, the queued work is cancelled.
        campaigns.handleCampaigns()
        assertEquals(WorkInfo.State.CANCELLED, campaignState())

        // An empty string, an empty object and a JSON null all yield no campaign.
        for (json in listOf("", "{}", "null")) {
            remoteConfig.setDefaultsAsync(mapOf("campaigns_enabled" to true, "campaign1" to json))
            assertNull(json, campaigns.getFirstCampaign())
        }

        remoteConfig.setDefaultsAsync(mapOf("campaigns_enabled" to true, "campaign1" to campaignJson))
        // Setting the shown count to maxRetries, which is 2, makes handleCampaigns cancel rather
        // than queue.
        preferences.edit().putInt(Campaign.getCampaignPreferenceKey(campaign), campaign.maxRetries).commit()
        campaigns.handleCampaigns()
        assertEquals(WorkInfo.State.CANCELLED, campaignState())
    }

    /**
     * Builds a purchase JSON and broadcasts it as a billing update with response code 0 and one
     * signature per purchase, then idles so the receiver runs before the test asserts.
     */
    private fun deliverPurchase(productId: String, purchaseState: Int, acknowledged: Boolean) {
        val json = """{"orderId":"o","packageName":"${app.packageName}","productId":"$productId",""" +
            """"purchaseTime":1,"purchaseState":$purchaseState,"purchaseToken":"t-$productId","acknowledged":$acknowledged}"""
        app.sendBroadcast(
            Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(json))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf("signature"))
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlyCompletedPurchasesAreStored() {
        val repository = app.inAppProductRepository

        // State 4 is a pending purchase, and it must not count as bought.
        deliverPurchase("flashon.adsoff.silver", purchaseState = 4, acknowledged = false) // pending
        assertFalse(repository.hasPurchasedInAppProducts())

        deliverPurchase("flashon.adsoff.silver", purchaseState = 0, acknowledged = false)
        // State 0 stores the purchase: the product is the second of the three listed, so only that
        // flag is true.
        assertTrue(repository.hasPurchasedInAppProducts())
        assertEquals(
            listOf(false, true, false),
            repository.inAppProducts.value.map { it.isPurchased }
        )
    }

    @Test
    fun settingsTableStartsWithTheDefaultRowAndTakesUpdates() = runBlocking {
        // An in-memory database, so each run starts with no file.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val dao = db.settingsDao()
        // A new database already holds the default row, so the first flow value is
        // DEFAULT_SETTINGS and not empty.
        assertEquals(FlashSettings.DEFAULT_SETTINGS, dao.getSettingsAsFlow().first())

        // Each update changes one column of that same row, and the final read shows all six
        // changes together.
        dao.updateAutoOnState(true)
        dao.updateForegroundState(true)
        dao.updateSoundOnState(true)
        dao.updateVibroOnState(false)
        dao.updateDesignStyle(1)
        dao.updateCountdownTime(Long.MAX_VALUE)
        assertEquals(
            FlashSettings(0, true, true, false, true, Long.MAX_VALUE, 1),
            dao.getSettingsAsFlow().first()
        )
        db.close()
    }
}
