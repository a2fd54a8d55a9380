/*
 * Retrofit endpoints for category listings and category-filtered catalogue pages. The list calls
 * return CategoryResponse arrays, while the paged calls take limit and offset and return
 * MasterCategoriesResponse.
 */
package com.norlaria.courses.impl.data.network.api

import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.MasterCategoriesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CategoriesApi {

    @GET("${ApiConstantPath.COURSES}/${ApiConstantPath.PATH_CATEGORIES}/lite/")
    suspend fun getCategories(): List<CategoryResponse>

    /**
     * The include_b2b flag is written into the relative URL itself, so every call sends it and it
     * cannot be switched off.
     */
    @GET("${ApiConstantPath.COURSES}/${ApiConstantPath.PATH_CATEGORIES}/?include_b2b=true")
    suspend fun getCategoriesCourses(): List<CategoryResponse>

    @GET("${ApiConstantPath.SPECIALIZATION}/${ApiConstantPath.PATH_CATEGORIES}/")
    suspend fun getCategoriesSpecializations(): List<CategoryResponse>

    @GET("courses/")
    suspend fun getCoursesBySlug(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category_slug") categorySlug: String
    ): MasterCategoriesResponse

    /**
     * Unlike the country-prefixed paths elsewhere, the country segment here comes from the caller
     * rather than from COUNTRY.
     */
    @GET("{country}/specializations/")
    suspend fun getSpecializationBySlug(
        @Path("country") country: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category_slug") categorySlug: String
    ): MasterCategoriesResponse

    /**
     * Callers that omit onlyFree send only_free=true, and this call takes no limit.
     */
    @GET("courses/")
    suspend fun getCoursesFree(
        @Query("offset") offset: Int,
        @Query("only_free") onlyFree: Boolean = true,
    ): MasterCategoriesResponse
}
