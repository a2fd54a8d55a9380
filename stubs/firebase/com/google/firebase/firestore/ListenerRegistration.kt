/** Stand-in for Cloud Firestore (not served here): handle to stop a snapshot listener. */
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
