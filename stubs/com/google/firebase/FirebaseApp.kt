// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common): only records that the
// default app was initialised, so the other Firebase stand-ins can check it. No Firebase project,
// no credentials, no network. Not the vendor's code.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        /** True once [initializeApp] has run in this process. */
        @JvmStatic
        val isInitialized: Boolean
            get() = defaultApp != null

        /** Initialises the default app once; later calls return the same instance. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun initializeApp(context: Context): FirebaseApp = synchronized(this) {
            // The context is ignored here; real Firebase reads its options from it.
            defaultApp ?: FirebaseApp().also { defaultApp = it }
        }
    }
}
