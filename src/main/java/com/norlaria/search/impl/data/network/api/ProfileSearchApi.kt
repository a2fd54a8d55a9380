/*
 * Declares the Retrofit endpoint that posts a user action to the server, built through
 * Retrofit.create.
 */
package com.norlaria.search.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.video.impl.data.network.param.UserActionRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interfaz que define las peticiones HTTP que se realizaran al servidor para el perfil de busqueda
 */
interface ProfileSearchApi{
    /**
     * The reply stays a raw JsonObject rather than a typed response.
     */
    @POST("social/user/action/")
    suspend fun userAction(@Body userActionRequest: UserActionRequest): JsonObject
}
