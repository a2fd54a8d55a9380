/** Stand-in for Firebase Remote Config (not served here): serves only its in-app defaults. */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

/** There is no backend, so fetched values are always empty and every value comes from the defaults. */
class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult<Void>(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        for ((key, value) in defaults) this.defaults[key] = value.toString()
        return Tasks.forResult<Void>(null)
    }

    /** Succeeds with false: nothing new was fetched to activate. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The default for key, or "" when it has none. */
    fun getString(key: String): String = defaults[key] ?: ""

    internal fun resetStandIn() {
        defaults.clear()
        settings = FirebaseRemoteConfigSettings.Builder().build()
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
