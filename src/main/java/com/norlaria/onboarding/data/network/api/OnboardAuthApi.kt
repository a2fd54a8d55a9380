/*
 * Declares the onboarding endpoints that need a session token: the complete onboard (with and
 * without username and language) and the update of the user's skills and social categories. All
 * three send form-encoded fields, and lists go as one comma-separated string each.
 */
package com.norlaria.onboarding.data.network.api

import com.google.gson.JsonObject
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.data.response.UserResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface OnboardAuthApi {

    @FormUrlEncoded
    @POST("user/onboard/")
    suspend fun onboard(
        @Field("first_name") name: String,
        @Field("last_name") lastName: String,
        @Field("username") username: String,
        @Field("birthday") birthday: String,
        @Field("phone") cellphoneWithCode: String,
        @Field("gender") gender: String,
        @Field("country") country: String,
        @Field("language") language: String,
        @Field("preferences") preferences: String,
        @Field("id_preferences") preferencesId: String,
        @Field("categories") categories: String,
        @Field("id_categories") categoriesId: String,
    ): AuthResponse

    @FormUrlEncoded
    @POST("user/onboard/")
    suspend fun onboard2(
        @Field("first_name") name: String,
        @Field("last_name") lastName: String,
        @Field("birthday") birthday: String,
        @Field("phone") cellphoneWithCode: String,
        @Field("gender") gender: String,
        @Field("country") country: String,
        @Field("preferences") preferences: String,
        @Field("id_preferences") preferencesId: String,
        @Field("categories") categories: String,
        @Field("id_categories") categoriesId: String,
    ): JsonObject

    @FormUrlEncoded
    @PUT("user/me/")
    suspend fun updateUser(
        @Field("preferences") preferences: String,
        @Field("id_preferences") preferencesId: String,
        @Field("categories") categories: String,
        @Field("id_categories") categoriesId: String,
    ): UserResponse
}
