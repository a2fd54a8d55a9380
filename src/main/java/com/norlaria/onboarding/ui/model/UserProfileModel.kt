/*
 * An immutable user profile. As a plain class it compares by reference, and imageProfileUrl may be
 * null.
 */
package com.norlaria.onboarding.ui.model

class UserProfileModel(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val userName: String,
    val email: String,
    val phoneNumber: String,
    val birthDay: String,
    val imageProfileUrl: String?,
)
