/*
 * Declares Retrofit suspend endpoints for onboarding, device registration, password change, user
 * profile updates and username validation. Onboarding and both profile updates send form-encoded
 * fields. The other calls send a body serialized by the Retrofit converter. Paths are relative and
 * resolve against the Retrofit base URL. The password and username calls return a raw JsonObject
 * that the caller must read.
 */
package com.norlaria.auth.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.DeviceRequest
import com.norlaria.auth.impl.data.request.UpdatePasswordRequest
import com.norlaria.auth.impl.data.request.UserNameRequest
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.data.response.UserResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface AuthApi {
    /**
     * All twelve fields are non-null and are always sent. Preferences and categories, along with
     * their ids, each go as one string.
     */
    @FormUrlEncoded
    @POST("user/onboard/")
    suspend fun onboard(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("username") username: String,
        @Field("birthday") birthday: String,
        @Field("phone") phone: String,
        @Field("gender") gender: String,
        @Field("country") country: String,
        @Field("language") language: String,
        @Field("preferences") preferences: String,
        @Field("id_preferences") idPreferences: String,
        @Field("categories") categories: String,
        @Field("id_categories") idCategories: String,
    ): AuthResponse

    @POST("devices/")
    suspend fun registerDevice(
        @Body deviceRequest: DeviceRequest
    ): DeviceResponse

    @PUT("auth/change_password/")
    suspend fun updatePassword(
        @Body updatePasswordRequest: UpdatePasswordRequest
    ): JsonObject

    @FormUrlEncoded
    @PUT("user/me/")
    suspend fun updateUser(
        @Field("country") country: String? = null,
        @Field("phone_number") phoneWithCode: String? = null,
        @Field("gender") gender: String? = null,
        @Field("username") username: String? = null,
        @Field("description") description: String? = null,
    ): UserResponse

    /**
     * Uses the same path as updateUser, but can send only the two preference fields.
     */
    @FormUrlEncoded
    @PUT("user/me/")
    suspend fun updateUserPreferences(
        @Field("preferences") preferences: String? = null,
        @Field("id_preferences") idPreferences: String? = null
    ): UserResponse

    @POST("user/validate-username/")
    suspend fun validateUsername(
        @Body usernameRequest: UserNameRequest
    ): JsonObject
}
