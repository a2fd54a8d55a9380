/*
 * Declares the Retrofit endpoints for checkout: listing plans and reading the current subscription
 * for a country code, and posting a Google Play purchase for server validation. Responses come
 * back as raw Gson trees for the mappers to parse.
 */
package com.norlaria.checkout.data.datasource.network.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norlaria.checkout.data.datasource.network.api.model.request.ValidatePurchaseRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {
    @GET("{country_code}/plans/")
    suspend fun getPlans(
        @Path("country_code") countryCode: String,
        @Query("source") source: String = "M"
    ): JsonArray

    @GET("{country_code}/plans/subscription/current/")
    suspend fun getCurrentPlan(@Path("country_code") countryCode: String): JsonObject

    @POST("payments/buy/google-play/")
    suspend fun validatePurchase(@Body request: ValidatePurchaseRequest): JsonObject
}
