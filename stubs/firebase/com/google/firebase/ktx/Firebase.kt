/** Stand-in for Firebase's Kotlin entry point (not served here): receiver of the `Firebase.xxx` extensions. */
package com.google.firebase.ktx

object Firebase
