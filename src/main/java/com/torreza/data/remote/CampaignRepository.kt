/*
 * Reads two campaign definitions from Firebase Remote Config and turns each into a Campaign, then
 * schedules or cancels a delayed notification job for it through WorkManager. getCampaign checks a
 * global enabled flag and rejects empty JSON. fromJsonToCampaign parses the JSON with Gson and
 * lets a separate text value replace the message. handleCampaign compares a per-campaign counter
 * in SharedPreferences against maxRetries before it enqueues a job. Each campaign's remote-config
 * key is also its unique work name, so each slot has at most one pending job.
 */
package com.torreza.data.remote

import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.torreza.Constants
import com.torreza.data.remote.model.Campaign
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class CampaignRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val preferences: SharedPreferences,
    private val workManager: WorkManager
) {
    /**
     * fetchAndActivate is asynchronous, so reads made before it completes return the previously
     * activated or default values.
     */
    init {
        firebaseRemoteConfig.fetchAndActivate()
    }

    fun getFirstCampaign(): Campaign? {
        return getCampaign(Constants.KEY_FIRST_CAMPAIGN, Constants.KEY_FIRST_CAMPAIGN_TEXT)
    }

    fun getSecondCampaign(): Campaign? {
        return getCampaign(Constants.KEY_SECOND_CAMPAIGN, Constants.KEY_SECOND_CAMPAIGN_TEXT)
    }

    fun handleCampaigns() {
        handleCampaign(Constants.KEY_FIRST_CAMPAIGN, getFirstCampaign())
        handleCampaign(Constants.KEY_SECOND_CAMPAIGN, getSecondCampaign())
    }

    private fun getCampaign(campaignRemoteConfigKey: String, campaignTextKey: String): Campaign? {
        val campaignsEnabled = firebaseRemoteConfig.getBoolean(Constants.KEY_CAMPAIGNS_ENABLED)
        val campaignJson = firebaseRemoteConfig.getString(campaignRemoteConfigKey)
        val campaignMessage = firebaseRemoteConfig.getString(campaignTextKey)
        // The literal values "{}" and "null" count as empty, and so does a disabled flag. Each of
        // these returns null, which makes handleCampaign cancel the slot's work.
        if (!campaignsEnabled || campaignJson == "{}" || campaignJson == "null" ||
            campaignJson.isEmpty()) return null
        return fromJsonToCampaign(campaignJson, campaignMessage)
    }

    private fun fromJsonToCampaign(json: String, message: String): Campaign? {
        // Any Gson parse failure yields null instead of throwing, and the slot is then cancelled
        // like a missing campaign.
        return runCatching {
            var campaign = Gson().fromJson(json, Campaign::class.java)
            // A non-empty text value overrides the message parsed from the JSON.
            if (message.isNotEmpty()) campaign = campaign.copy(message = message)
            campaign
        }.getOrNull()
    }

    private fun handleCampaign(campaignRemoteConfigKey: String, campaign: Campaign?) {
        if (campaign != null) {
            // CampaignWorker increments a counter under this same key after it posts a
            // notification. For example, with maxRetries 3, scheduling stops once the stored count
            // reaches 3.
            val campaignRetries = preferences.getInt(Campaign.getCampaignPreferenceKey(campaign), 0)
            if (campaignRetries < campaign.maxRetries) {
                val campaignJson = Gson().toJson(campaign)

                val workRequest = CampaignWorker.getWorkRequest(campaignJson, campaign.hoursInterval)
                // KEEP leaves a job that is already pending for this slot untouched, so repeated
                // calls do not restart its delay.
                workManager.enqueueUniqueWork(
                    campaignRemoteConfigKey,
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
            }
        } else {
            // A disabled, missing or unparsable campaign cancels any job still pending for its
            // slot.
            workManager.cancelUniqueWork(campaignRemoteConfigKey)
        }
    }
}
