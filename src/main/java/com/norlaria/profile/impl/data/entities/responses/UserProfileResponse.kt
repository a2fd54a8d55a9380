/*
 * Gson-mapped account of the signed-in user as user/me/ returns it, with the companies the user
 * belongs to.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("id")
    val idUser: Long,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("username")
    val userName: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("verified_profile")
    val verifiedProfile: Boolean?,
    @SerializedName("image_profile")
    val imageProfileUrl: String?,
    @SerializedName("companies")
    val companies: List<CompaniesResponse>,
)
