/** Stand-in for Firebase Realtime Database (not served here): entry point to the in-memory tree. */
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    /** The root location. */
    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    /** Accepted and ignored: the data lives in memory for the whole process either way. */
    fun setPersistenceEnabled(isEnabled: Boolean) {}

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
