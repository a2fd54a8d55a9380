/** Stand-in for Firebase Authentication (not served here): anonymous sign-in kept in memory. */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    @Volatile
    private var user: FirebaseUser? = null

    val currentUser: FirebaseUser?
        get() = user

    /** Signs in as a new anonymous user, or keeps the user already signed in. */
    fun signInAnonymously(): Task<AuthResult> {
        val signedIn = synchronized(this) {
            user ?: FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28)).also { user = it }
        }
        return Tasks.forResult(AuthResult(signedIn))
    }

    internal fun resetStandIn() {
        user = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
