/*
 * Declares the support endpoints as Retrofit suspend calls for sending feedback, listing course
 * categories and onboarding a user. The data source layer calls these and turns thrown errors into
 * results.
 */
package com.norlaria.settings.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.settings.impl.data.network.request.ProblemRequest
import com.norlaria.settings.impl.data.network.response.InterestResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SupportApi {

    /**
     * Sends the request object as the body, serialized by whichever converter the Retrofit
     * instance carries.
     */
    @POST("support/problem/")
    suspend fun sendFeedback(@Body problemRequest: ProblemRequest): JsonObject

    @GET("courses/categories/lite/")
    suspend fun getCategories(): List<InterestResponse>

    /**
     * Every value goes as a form field, so list-shaped data must be flattened into single strings
     * before the call.
     */
    @FormUrlEncoded
    @POST("user/onboard/")
    suspend fun onboard(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("birthday") birthday: String,
        @Field("phone") phone: String,
        @Field("gender") gender: String,
        @Field("country") country: String,
        @Field("preferences") preferences: String,
        @Field("id_preferences") id_preferences: String,
        @Field("categories") categories: String,
        @Field("id_categories") id_categories: String
    ): AuthResponse

}
