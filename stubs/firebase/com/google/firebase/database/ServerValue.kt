/** Stand-in for Firebase Realtime Database (not served here): placeholder replaced on write. */
package com.google.firebase.database

object ServerValue {
    /** Written as the current time in epoch milliseconds. */
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
