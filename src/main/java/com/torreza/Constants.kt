/*
 * Holds string constants shared across the app: keys for campaign and review settings, the ids of
 * the two notification channels FlashlightApp registers, and content-selection labels.
 */
package com.torreza

object Constants {
    const val KEY_FIRST_CAMPAIGN = "campaign1"
    const val KEY_SECOND_CAMPAIGN = "campaign2"
    const val KEY_FIRST_CAMPAIGN_TEXT = "campaign1_text"
    const val KEY_SECOND_CAMPAIGN_TEXT = "campaign2_text"
    const val KEY_IN_APP_REVIEW_API = "in_app_review_api"
    const val KEY_CAMPAIGNS_ENABLED = "campaigns_enabled"

    const val FOREGROUND_NOTIFICATIONS = "FLASHLIGHT_FG_NOTIFICATIONS"
    const val OTHER_NOTIFICATIONS = "FLASHLIGHT_OTHER_NOTIFICATIONS"

    const val SELECT_CONTENT_RATE_APP = "sttng_rate_app"
    const val SELECT_CONTENT_SETTINGS = "bttn_settings"
}
