/** Stand-in for Firebase Authentication (not served here): the signed-in (anonymous) user. */
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String) {
    val isAnonymous: Boolean
        get() = true
}
