/*
 * Retrofit endpoints for another user's public data, addressed by user id: their courses, their
 * profile and pages of their videos.
 */
package com.norlaria.profile.impl.data.api

import com.norlaria.profile.impl.data.entities.responses.CourseSectionResponse
import com.norlaria.profile.impl.data.entities.responses.ProfileResponse
import com.norlaria.video.impl.data.response.FeedResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileNoAuthApi {

    @GET("social/user/{idUser}/courses/")
    suspend fun getCourses(@Path("idUser") idUser: Long): CourseSectionResponse

    @GET("social/profile/{idUser}/")
    suspend fun getProfileByIdUser(@Path("idUser") idUser: Long): ProfileResponse

    /**
     * Paged with limit and offset; a null offset drops the offset query parameter from the
     * request.
     */
    @GET("social/user/{idUser}/videos/")
    suspend fun getVideosFromUser(
        @Path("idUser") idUser: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
    ): FeedResponse

}
