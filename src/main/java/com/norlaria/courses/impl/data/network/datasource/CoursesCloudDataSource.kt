/*
 * Declares the suspending network contract for course and specialization data: paged listings,
 * single lookups by id or slug, lesson completion, reviews, related courses and last-viewed items.
 * Every call wraps its payload in ResponseResult. The paged listings take offset, limit and a
 * string map of extra parameters.
 */
package com.norlaria.courses.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.CompleteLessonResponse
import com.norlaria.courses.impl.data.response.CourseGeneralResponse
import com.norlaria.courses.impl.data.response.CourseResponse
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.SpecializationDetailResponse
import com.norlaria.courses.impl.data.response.SpecializationResponse
import com.norlaria.network.api.result.ResponseResult

interface CoursesCloudDataSource {

    /**
     * The result pairs an Int with the page of courses.
     */
    suspend fun getCourses(
        offset: Int,
        limit: Int,
        parameters: Map<String, String>
    ): ResponseResult<Pair<Int, List<CourseResponse>>>

    suspend fun getCourseById(
        idCourse: Long
    ): ResponseResult<CourseGeneralResponse>

    /**
     * complete carries the flag sent for the lesson, which is addressed by course, module and
     * lesson id together.
     */
    suspend fun setLessonCompleted(
        idCourse: Long,
        idModule: Long,
        idLesson: Long,
        complete: Boolean
    ): ResponseResult<CompleteLessonResponse>

    suspend fun getCategories(
    ): ResponseResult<List<CategoryResponse>>

    /**
     * Mirrors getCourses, pairing an Int with the page of specializations.
     */
    suspend fun getSpecializations(
        offset: Int,
        limit: Int,
        parameters: Map<String, String>
    ): ResponseResult<Pair<Int, List<SpecializationResponse>>>

    suspend fun getSpecializationBySlug(
        slug: String
    ): ResponseResult<SpecializationDetailResponse>

    /**
     * offset is nullable here, unlike the list calls.
     */
    suspend fun getCourseReviews(
        idCourse: Long,
        offset: Int?
    ): ResponseResult<CourseReviewsPaginationResponse>

    /**
     * Returns raw JsonObject rather than a typed response.
     */
    suspend fun getRelatedCourses(
        idCourse: Long
    ): ResponseResult<JsonObject>

    suspend fun getSpecializationLastViewed(
    ): ResponseResult<SpecializationResponse>

    suspend fun getCourseLastViewed(): ResponseResult<CourseResponse>
}
