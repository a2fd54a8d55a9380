/**
 * Stand-in for Firebase Remote Config (not served here): serves the project's remote values from the
 * classpath resource remote-config-seed.json (stubs/firebase) over its in-app defaults.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/** A fetch always gets the seed's values; once activated they win over the defaults. */
class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()

    /** The seed resource's key to value pairs (its values as strings), or none when it is absent. */
    private val fetched: Map<String, String> by lazy {
        val stream = (Thread.currentThread().contextClassLoader ?: FirebaseRemoteConfig::class.java.classLoader)
            ?.getResourceAsStream(SEED_RESOURCE) ?: return@lazy emptyMap()
        stream.bufferedReader().use { JsonParser.parseReader(it) }.asJsonObject.entrySet()
            .associate { (key, value) -> key to value.asString }
    }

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

    /** Succeeds with true when it activated the seed's values, with false when they were active already. */
    fun fetchAndActivate(): Task<Boolean> {
        val changed = activated != fetched
        activated.putAll(fetched)
        return Tasks.forResult(changed)
    }

    /** The activated value for key, else its default, else "". */
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    internal fun resetStandIn() {
        defaults.clear()
        activated.clear()
        settings = FirebaseRemoteConfigSettings.Builder().build()
    }

    companion object {
        private const val SEED_RESOURCE = "remote-config-seed.json"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
