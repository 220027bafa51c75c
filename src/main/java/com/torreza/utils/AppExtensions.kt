/*
 * Extension helpers for resources, image loading and Firebase logging. The countdown text fills
 * the `turn_off_after` string with whole minutes, or with an infinity sign for an unlimited timer.
 * The icon loader fetches a bitmap synchronously through Glide. The analytics helper sends button
 * taps as select-content events.
 */
package com.torreza.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torreza.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Resources.getCountdownMessage(millis: Long): String {
    // Long.MAX_VALUE means no limit and shows "∞". Otherwise integer division truncates to whole
    // minutes, so 150000 ms gives 2.
    val minutes = if (millis == Long.MAX_VALUE) "\u221e" else (millis / 60000)
    return String.format(getString(R.string.turn_off_after), minutes)
}

/**
 * Blocks the calling thread until Glide returns a bitmap of at most 100 px. Any exception thrown
 * while loading or waiting yields null.
 */
fun Context.loadIconBitmap(iconLink: String?): Bitmap? = runCatching {
    val iconSize = 100
    Glide.with(this)
        .asBitmap()
        .load(iconLink)
        .apply(RequestOptions().override(iconSize))
        .submit()
        .get()
}.getOrNull()

fun FirebaseCrashlytics.logMessage(tag: String, message: String) = log("$tag, $message")

/**
 * Logs a "select_content" event with the given item ID and content type as "button".
 *
 * @param id The ID of the item to log.
 */
fun FirebaseAnalytics.logSelectContentEvent(id: String) {
    this.logEvent(
        FirebaseAnalytics.Event.SELECT_CONTENT,
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, id)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
        }
    )
}
