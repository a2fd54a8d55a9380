/*
 * Gson model of a user as the backend sends it (user/me/ and AuthResponse.user). Preferences and
 * categories, with their ids, come as comma-separated strings; UserMapper splits them.
 */
package com.norlaria.auth.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection and does not enforce Kotlin's non-null types, so a
 * response without "email" leaves null in email, and a missing "id" leaves idUser at 0. Several
 * Kotlin names differ from their JSON keys ("id" to idUser, "gender" to genderId, "id_categories"
 * to categoriesId), so searching by key and by property name can give different results.
 */
data class UserResponse(
    @SerializedName("id") val idUser: Long,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("image_profile") val imageProfile: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("gender") val genderId: String?,
    @SerializedName("verified_profile") val verifiedProfile: Boolean?,
    @SerializedName("preferences") val preferences: String?,
    @SerializedName("id_preferences") val idPreferences: String?,
    @SerializedName("categories") val categories: String?,
    @SerializedName("id_categories") val categoriesId: String?,
    @SerializedName("onboard") val onboard: Boolean?,
    @SerializedName("role") val role: String?,
    @SerializedName("companies") val companies: List<CompanyResponse>?
)
