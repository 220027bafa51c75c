package com.torreza.data.remote.model

/**
 * A campaign as remote config sends it, in JSON read by Gson.
 */
data class Campaign(
    val message: String = "",
    val link: String = "",
    val iconLink: String = "",
    val maxRetries: Int = 0,
    val hoursInterval: Int = 0
) {
    /**
     * Campaigns with the same link share one counter; link "x" gives the key "campaign_shown_x".
     */
    companion object {
        /**
         * Key of the preference that counts how often this campaign was shown; the link tells
         * campaigns apart.
         */
        fun getCampaignPreferenceKey(campaign: Campaign): String = "campaign_shown_${campaign.link}"
    }
}
