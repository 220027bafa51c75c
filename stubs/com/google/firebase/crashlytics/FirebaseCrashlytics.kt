// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): log lines go to
// logcat (android.util.Log) instead of Google's servers. Not the vendor's code.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.FirebaseApp

class FirebaseCrashlytics private constructor() {

    /** Writes [message] to logcat under the tag "FirebaseCrashlytics". */
    fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val sharedInstance by lazy { FirebaseCrashlytics() }

        /** The process-wide instance; like the real one, it needs FirebaseApp.initializeApp first. */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics {
            check(FirebaseApp.isInitialized) {
                "Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first."
            }
            return sharedInstance
        }
    }
}
