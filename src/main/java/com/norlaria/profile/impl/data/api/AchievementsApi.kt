/*
 * Retrofit endpoints for a user's achievements, both on the same path; the second adds an offset
 * query for fetching later pages.
 */
package com.norlaria.profile.impl.data.api

import com.norlaria.profile.impl.data.entities.responses.AchievementsPaginatedResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AchievementsApi {
    @GET("points/user/{idUser}/achievements/")
    suspend fun getAchievements(@Path("idUser") idUser: Long
    ): AchievementsPaginatedResponse

    /**
     * A null offset leaves the query parameter out of the request.
     */
    @GET("points/user/{idUser}/achievements/")
    suspend fun getAchievementsMore(
        @Path("idUser") idUser: Long,
        @Query("offset") offset: Int?,
    ): AchievementsPaginatedResponse
}
