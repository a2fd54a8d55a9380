/*
 * Declares three suspending GET endpoints, relative to the Retrofit base URL, for the caller's
 * country, social categories and course categories used as professional skills. Each returns the
 * decoded body directly, so failures surface as thrown exceptions.
 */
package com.norlaria.onboarding.data.network.api

import com.norlaria.onboarding.data.response.CategoryResponse
import com.norlaria.onboarding.data.response.CountryResponse
import com.norlaria.onboarding.data.response.InterestResponse
import retrofit2.http.GET

interface OnboardApi {

    @GET("countries/lookup/")
    suspend fun getMyCountry(): CountryResponse

    @GET("social/category/list/")
    suspend fun getCategories(): List<CategoryResponse>

    @GET("courses/categories/lite/")
    suspend fun getProfessionalSkills(): List<InterestResponse>
}
