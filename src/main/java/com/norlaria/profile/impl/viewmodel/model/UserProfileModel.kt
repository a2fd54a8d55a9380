/*
 * Holds account details and companies; as a plain class it gets no generated equals, hashCode or
 * copy.
 */
package com.norlaria.profile.impl.viewmodel.model

class UserProfileModel (
    val id : Long,
    val firstName: String,
    val lastName: String,
    val userName: String,
    val email: String,
    val phoneNumber: String,
    val birthDay: String,
    val verifiedProfile: Boolean,
    val imageProfileUrl: String?,
    val companies: List<Companies>
)
