/** Stand-in for Cloud Firestore (not served here): snapshot listener. */
package com.google.firebase.firestore

fun interface EventListener<T> {
    /** error is always null here: the in-memory store refuses no read. */
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
