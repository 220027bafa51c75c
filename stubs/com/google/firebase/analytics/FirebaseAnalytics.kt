// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): logEvent writes each
// event to logcat (android.util.Log) instead of sending it to Google. Not the vendor's code.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Writes the event's name and parameters to logcat under the tag "FirebaseAnalytics". */
    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "$name $params")
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val CONTENT_TYPE = "content_type"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val sharedInstance by lazy { FirebaseAnalytics() }

        /** The process-wide instance, whatever context is passed. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = sharedInstance
    }
}
