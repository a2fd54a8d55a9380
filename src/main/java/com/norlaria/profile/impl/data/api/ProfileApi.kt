/*
 * Retrofit endpoints for the signed-in user's own account. They read the user, the country-scoped
 * profile, ranking and points; post social actions; validate a username; update profile fields;
 * and page through favorite videos. Each suspend function returns the parsed body directly, so
 * failures arrive as exceptions rather than as return values.
 */
package com.norlaria.profile.impl.data.api

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.UserNameRequest
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.profile.impl.data.entities.responses.MyPointsResponse
import com.norlaria.profile.impl.data.entities.responses.MyPositionAtRankingResponse
import com.norlaria.profile.impl.data.entities.responses.UserProfileResponse
import com.norlaria.profile.impl.data.request.UserActionRequest
import com.norlaria.video.impl.data.response.FeedResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {
    @GET("user/me/")
    suspend fun getUser(): UserProfileResponse

    /**
     * The country code is part of the path, and the body comes back as an untyped JsonObject.
     */
    @GET("{countryCode}/students/profile/")
    suspend fun getMyProfile(
        @Path("countryCode") countryCode: String
    ): JsonObject

    @GET("points/raffle/ranking/me/")
    suspend fun getMyPositionAtRanking(): MyPositionAtRankingResponse

    @POST("social/user/action/")
    suspend fun userAction(@Body userActionRequest: UserActionRequest): JsonObject

    @POST("user/validate-username/")
    suspend fun validateUsername(@Body usernameRequest: UserNameRequest): JsonObject

    /**
     * Both overloads send a multipart PUT to user/me/; this one sends an optional picture part (left
     * out when null) together with username and description.
     */
    @Multipart
    @PUT("user/me/")
    suspend fun updateUser(
        @Part picture: MultipartBody.Part?,
        @Part("username") username: RequestBody,
        @Part("description") description: RequestBody
    ): UserResponse

    /**
     * Sends first and last name with the username, and no picture.
     */
    @Multipart
    @PUT("user/me/")
    suspend fun updateUser(
        @Part("first_name") name: RequestBody,
        @Part("last_name") lastName: RequestBody,
        @Part("username") username: RequestBody,
    ): UserResponse

    /**
     * Paged by limit and offset; a null offset omits the offset query parameter.
     */
    @GET("social/user/videos/favorites/")
    suspend fun getFavorites(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
    ): FeedResponse

    @GET("points/raffle/user/points/")
    suspend fun getMyPoints(): MyPointsResponse
}
