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
    init {
        firebaseRemoteConfig.fetchAndActivate()
    }

    fun getFirstCampaign(): Campaign? {
        return getCampaign(Constants.KEY_FIRST_CAMPAIGN, "campaign1_text")
    }

    fun getSecondCampaign(): Campaign? {
        return getCampaign("campaign2", "campaign2_text")
    }

    fun handleCampaigns() {
        val campaign1 = getFirstCampaign()
        handleCampaign(Constants.KEY_FIRST_CAMPAIGN, campaign1)
        val campaign2 = getSecondCampaign()
        handleCampaign("campaign2", campaign2)
    }

    private fun getCampaign(campaignRemoteConfigKey: String, campaignTextKey: String): Campaign? {
        val campaignsEnabled = firebaseRemoteConfig.getBoolean("campaigns_enabled")
        val campaignJson = firebaseRemoteConfig.getString(campaignRemoteConfigKey)
        val campaignMessage = firebaseRemoteConfig.getString(campaignTextKey)
        if (!campaignsEnabled || campaignJson == "{}" || campaignJson == "null" ||
            campaignJson.isEmpty() || campaignJson.isEmpty()) return null
        return fromJsonToCampaign(campaignJson, campaignMessage)
    }

    private fun fromJsonToCampaign(json: String, message: String): Campaign? {
        return runCatching {
            var campaign = Gson().fromJson(json, Campaign::class.java)
            if (message.isNotEmpty()) campaign = campaign.copy(message = message)
            campaign
        }.getOrNull()
    }

    private fun handleCampaign(campaignRemoteConfigKey: String, campaign: Campaign?) {
        if (campaign != null) {
            val campaignRetries = preferences.getInt(Campaign.getCampaignPreferenceKey(campaign), 0)
            if (campaignRetries < campaign.maxRetries) {
                val campaignJson = Gson().toJson(campaign)

                val workRequest = CampaignWorker.getWorkRequest(campaignJson, campaign.hoursInterval)
                workManager.enqueueUniqueWork(
                    campaignRemoteConfigKey,
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
            }
        } else {
            workManager.cancelUniqueWork(campaignRemoteConfigKey)
        }
    }
}
