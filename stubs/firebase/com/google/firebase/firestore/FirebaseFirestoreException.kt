/** Stand-in for Cloud Firestore (not served here): a failed operation. */
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
