/*
 * Declares the course catalogue contract: categories, paged course and specialization listings,
 * related courses, reviews, last-viewed items and lesson completion.
 */
package com.norlaria.courses.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.CompleteLessonResponse
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.RelatedCoursesResponse
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import com.norlaria.network.api.result.ResponseResult
import kotlin.Pair

interface CoursesRepository {
  /**
   * Unlike the other methods, this returns the raw network ResponseResult of response objects, so
   * callers must map it themselves instead of receiving a ResultViewState.
   */
  suspend fun getCategories(): ResponseResult<List<CategoryResponse>>

  /**
   * Takes a paging window plus a map of extra string parameters; the result pairs an Int with the
   * item list.
   */
  suspend fun getCourses(
    offset: Int,
    limit: Int,
    parameters: Map<String, String>
  ): ResultViewState<Pair<Int, List<MyCourseItem>>>

  suspend fun getRelatedCourses(idCourse: Long): ResultViewState<RelatedCoursesResponse>

  suspend fun getCourseLastViewed(): ResultViewState<MyCourseItem>

  suspend fun getCourseById(idCourse: Long): ResultViewState<CourseModel>

  suspend fun getCourseReviews(
    idCourse: Long,
    offset: Int? = null
  ): ResultViewState<CourseReviewsPaginationResponse>

  suspend fun getSpecializations(
    offset: Int,
    limit: Int,
    parameters: Map<String, String>
  ): ResultViewState<Pair<Int, List<SpecializationModel>>>

  suspend fun getSpecializationLastViewed(): ResultViewState<SpecializationModel>

  suspend fun getSpecializationBySlug(specializationSlug: String): ResultViewState<SpecializationModel>

  /**
   * Addresses one lesson only through its course, module and lesson ids together.
   */
  suspend fun setLessonCompleted(
    idCourse: Long,
    idModule: Long,
    idLesson: Long,
    complete: Boolean
  ): ResultViewState<CompleteLessonResponse>
}
