/** Stand-in for Firebase Authentication (not served here): outcome of a sign-in. */
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
