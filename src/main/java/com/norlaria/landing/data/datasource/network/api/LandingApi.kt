/*
 * Declares the Retrofit endpoints used by the landing screens: details of a specialization or
 * course fetched by slug, their reviews fetched by id, and enrollment in either. Every call
 * suspends and returns the raw Gson JsonObject, leaving parsing to the mappers.
 */
package com.norlaria.landing.data.datasource.network.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LandingApi {

    @GET("{country_code}/specialization/{slug}/")
    suspend fun getSpecializationDetail(
        @Path("country_code") countryCode: String,
        @Path("slug") slug: String
    ) : JsonObject

    /**
     * The query is fixed to the first five reviews, so callers cannot page further through these
     * endpoints.
     */
    @GET("{country_code}/specialization/{id}/reviews/?limit=5&offset=0")
    suspend fun getSpecializationReviews(
        @Path("country_code") countryCode: String,
        @Path("id") id: String
    ) : JsonObject


    @GET("{country_code}/courses/{slug}/")
    suspend fun getCourseDetail(
        @Path("country_code") countryCode: String,
        @Path("slug") slug: String
    ) : JsonObject

    @GET("{country_code}/courses/{id}/reviews/?limit=5&offset=0")
    suspend fun getCourseReviews(
        @Path("country_code") countryCode: String,
        @Path("id") id: String
    ) : JsonObject

    @POST("specialization/{id}/enroll/")
    suspend fun enrollSpecialization(
       @Path("id") id: String
    ) : JsonObject


    @POST("courses/{id}/enroll/")
    suspend fun enrollCourse(
        @Path("id") id: String
    ) : JsonObject


}
