/*
 * Contract for the search module's network calls: following a user and searching users, videos and
 * courses. Each result is wrapped in ResponseResult.
 */
package com.norlaria.search.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.search.impl.data.network.response.SearchUsersResponse
import com.norlaria.search.impl.data.network.response.SearchVideosResponse

/**
 * Interfaz que define los metodos de acceso a datos en la nube para el dominio de Search
 */
internal interface SearchCloudDataSource {
    /**
     * The boolean chooses whether to follow or unfollow the user given by idUser.
     */
    suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject>
    suspend fun searchUsers(text:String):ResponseResult<SearchUsersResponse>
    suspend fun searchVideos(text:String): ResponseResult<SearchVideosResponse>
    suspend fun searchCourses(text:String): ResponseResult<JsonObject>
}
