/*
 * Declares suspending reads of course and specialization categories and of category-filtered
 * listings, each wrapped in ResponseResult. The listing calls page with offset and share
 * MasterCategoriesResponse as their result type.
 */
package com.norlaria.courses.impl.data.network.datasource

import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.MasterCategoriesResponse
import com.norlaria.network.api.result.ResponseResult

interface CategoryCloudDataSource {

    suspend fun getCategoriesCourses(): ResponseResult<List<CategoryResponse>>

    suspend fun getCategoriesSpecializations(): ResponseResult<List<CategoryResponse>>

    suspend fun getCoursesByCategory(
        limit: Int,
        offset: Int,
        categorySlug: String
    ): ResponseResult<MasterCategoriesResponse>

    /**
     * Unlike getCoursesByCategory, this query also takes a countryCode.
     */
    suspend fun getSpecializationsByCategory(
        limit: Int,
        offset: Int,
        categorySlug: String,
        countryCode: String
    ): ResponseResult<MasterCategoriesResponse>

    /**
     * Takes only an offset and no limit or category.
     */
    suspend fun getFreeCourses(
        offset: Int
    ): ResponseResult<MasterCategoriesResponse>

}
