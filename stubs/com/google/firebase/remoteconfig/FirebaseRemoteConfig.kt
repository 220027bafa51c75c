// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): a local
// key-value store of string values that a test or a run fills with setDefaultsAsync(map). There is
// no server, so fetchAndActivate fetches nothing and the defaults are what is read. Missing keys
// give Firebase's defaults (false, ""). Not the vendor's code.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var values: Map<String, String> = emptyMap()

    /**
     * No server to fetch from: nothing new is activated, so the task's result is false and the
     * values set with [setDefaultsAsync] stay in effect.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Replaces all values with [defaults], each stored as its string form. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        // getBoolean accepts only an exact "true"; Firebase also accepts "1", "yes", "on" and
        // similar.
        values = defaults.mapValues { (_, value) -> value.toString() }
        return Tasks.forResult<Void>(null)
    }

    /** "" when the key is missing. */
    fun getString(key: String): String = values[key] ?: ""

    /** true for a stored true; false otherwise or when missing. */
    fun getBoolean(key: String): Boolean = values[key] == "true"

    companion object {
        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}
