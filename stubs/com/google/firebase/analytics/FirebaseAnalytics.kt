// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): logEvent records each
// event in memory (readable as loggedEvents) instead of sending it to Google. Not the vendor's code.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** One recorded logEvent call: the event name and a copy of its parameters. */
    class LoggedEvent(val name: String, val params: Bundle?)

    private val events = mutableListOf<LoggedEvent>()

    /** Every event logged so far in this process, oldest first (a snapshot). */
    val loggedEvents: List<LoggedEvent>
        get() = synchronized(events) { events.toList() }

    fun logEvent(name: String, params: Bundle?) {
        val copy = params?.let { Bundle(it) }
        synchronized(events) { events.add(LoggedEvent(name, copy)) }
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val CONTENT_TYPE = "content_type"
    }

    companion object {
        private val sharedInstance by lazy { FirebaseAnalytics() }

        /** The process-wide instance, whatever context is passed. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = sharedInstance
    }
}
