/*
 * Declares the Retrofit search endpoints for users, videos and courses. Each is a POST whose body
 * carries the query.
 */
package com.norlaria.search.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.search.impl.data.network.request.SearchCourseQueryRequest
import com.norlaria.search.impl.data.network.request.SearchUserQueryRequest
import com.norlaria.search.impl.data.network.request.SearchVideoQueryRequest
import com.norlaria.search.impl.data.network.response.SearchUsersResponse
import com.norlaria.search.impl.data.network.response.SearchVideosResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interfaz que define las peticiones HTTP que se realizaran al servidor para las busquedas
 */
internal interface SearchApi{
    /**
     * The whole relative URL is the path argument, so the caller picks the endpoint rather than
     * this interface.
     */
    @POST("{social_users_field}")
    suspend fun searchUsers(@Path(value = "social_users_field", encoded = true)users: String, @Body queryBody: SearchUserQueryRequest): SearchUsersResponse
    @POST("{social_videos_field}")
    suspend fun searchVideos(@Path(value = "social_videos_field", encoded = true)users: String, @Body queryBody: SearchVideoQueryRequest): SearchVideosResponse
    /**
     * Course results come back as a raw JsonObject, while users and videos map to typed responses.
     */
    @POST("{courses_path}")
    suspend fun searchCourses(@Path(value = "courses_path", encoded = true)coursesPath:String, @Body queryBody: SearchCourseQueryRequest): JsonObject
}
