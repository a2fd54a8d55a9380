/**
 * Stand-in control for the Firebase stand-ins (Firebase is not served here): seeding and resetting
 * the in-memory backends from tests. Main code never calls it.
 */
package com.google.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseStore
import com.google.firebase.firestore.FirestoreStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirebaseStandIn {

    /**
     * Empties the Realtime Database (it reloads the classpath resource firebase-seed.json, when
     * present, on next use) and Firestore, drops all their listeners, signs out, clears topic
     * subscriptions and remote config defaults and activated values, and issues a new messaging token.
     */
    @JvmStatic
    fun reset() {
        DatabaseStore.reset()
        FirestoreStore.reset()
        FirebaseAuth.getInstance().resetStandIn()
        FirebaseMessaging.getInstance().resetStandIn()
        FirebaseRemoteConfig.getInstance().resetStandIn()
    }

    /** Replaces the whole Realtime Database with this JSON (arrays become index-keyed children). */
    @JvmStatic
    fun seed(json: String) = DatabaseStore.seed(json)

    /** The Realtime Database value at path as plain Java values (maps, String, Long, Double, Boolean), or null. */
    @JvmStatic
    fun databaseValue(path: String): Any? = DatabaseStore.toPlain(DatabaseStore.read(DatabaseStore.split(path)))

    /** Runs the writes queued through onDisconnect(), as happens when a client loses its connection. */
    @JvmStatic
    fun disconnect() = DatabaseStore.disconnect()

    /** Topics this installation is subscribed to. */
    @JvmStatic
    fun messagingTopics(): Set<String> = synchronized(FirebaseMessaging.getInstance().topics) {
        FirebaseMessaging.getInstance().topics.toSet()
    }
}
