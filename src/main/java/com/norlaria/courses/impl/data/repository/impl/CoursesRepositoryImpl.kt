/*
 * Exposes course, specialization, lesson and review operations by calling a cloud data source on
 * an injectable dispatcher and converting its ResponseResult into ResultViewState. Every method
 * has the same shape: switch to ioDispatcher, call the matching data source method, map the
 * payload to a view model on Success if needed, and pass resultError through unchanged on Error.
 * The class holds no state beyond its two constructor dependencies, so its methods can be called
 * in any order and concurrently.
 */
package com.norlaria.courses.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.CompleteLessonResponse
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.RelatedCoursesResponse
import com.norlaria.courses.impl.data.response.mappers.CourseMapper
import com.norlaria.courses.impl.data.response.mappers.RelatedCourseMapper
import com.norlaria.courses.impl.data.response.mappers.SpecializationDetailMapper
import com.norlaria.courses.impl.data.response.mappers.SpecializationMapper
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO. Because every method wraps its data source call in
 * withContext(ioDispatcher), supplying a different dispatcher moves all of that work onto it.
 */
class CoursesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coursesCloudDataSource: CoursesCloudDataSource
) : CoursesRepository {

    override suspend fun getCategories(): ResponseResult<List<CategoryResponse>> =
        withContext(ioDispatcher) {
            coursesCloudDataSource.getCategories()
        }

    override suspend fun getCourses(
        offset: Int,
        limit: Int,
        parameters: Map<String, String>
    ): ResultViewState<Pair<Int, List<MyCourseItem>>> = withContext(ioDispatcher) {
        // The data source returns a pair. Its first element is kept as-is and only the second, the
        // raw list, is mapped. For example, a Success holding (42, rawItems) becomes
        // Success(Pair(42, mapped items)), and an Error keeps its original resultError.
        when (val result = coursesCloudDataSource.getCourses(offset, limit, parameters)) {
            is ResponseResult.Success -> {
                val model =
                    MyCourseItem.fromResponse(result.data.second)
                ResultViewState.Success(Pair(result.data.first, model))
            }
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    override suspend fun getSpecializations(
        offset: Int,
        limit: Int,
        parameters: Map<String, String>
    ): ResultViewState<Pair<Int, List<SpecializationModel>>> = withContext(ioDispatcher) {
        when (val result = coursesCloudDataSource.getSpecializations(offset, limit, parameters)) {
            is ResponseResult.Success -> {
                // This uses the same pair handling as getCourses, but the list goes through
                // SpecializationMapper instead of MyCourseItem.fromResponse.
                val model = SpecializationMapper.transformListResponseToModel(result.data.second)
                ResultViewState.Success(Pair(result.data.first, model))
            }
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    override suspend fun getSpecializationLastViewed(): ResultViewState<SpecializationModel> =
        withContext(ioDispatcher) {
            when (val result = coursesCloudDataSource.getSpecializationLastViewed()) {
                is ResponseResult.Success -> {
                    // A single specialization here goes through
                    // SpecializationMapper.transformResponseToModel, while getSpecializationBySlug
                    // uses SpecializationDetailMapper. Both produce a SpecializationModel, so
                    // callers get the same type from different mappers.
                    val model = SpecializationMapper.transformResponseToModel(result.data)
                    ResultViewState.Success(model)
                }
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getCourseLastViewed(): ResultViewState<MyCourseItem> =
        withContext(ioDispatcher) {
            when (val result = coursesCloudDataSource.getCourseLastViewed()) {
                is ResponseResult.Success -> {
                    // MyCourseItem.fromResponse is called here with a single response, and in
                    // getCourses with a list.
                    val model = MyCourseItem.fromResponse(result.data)
                    ResultViewState.Success(model)
                }
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getCourseById(idCourse: Long): ResultViewState<CourseModel> =
        withContext(ioDispatcher) {
            when (val result = coursesCloudDataSource.getCourseById(idCourse)) {
                is ResponseResult.Success -> {
                    // The course response is turned into a CourseModel with
                    // transformGeneralResponseToModel. No other processing is done in this method.
                    val model = CourseMapper.transformGeneralResponseToModel(result.data)
                    ResultViewState.Success(model)
                }
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun setLessonCompleted(
        idCourse: Long,
        idModule: Long,
        idLesson: Long,
        complete: Boolean
    ): ResultViewState<CompleteLessonResponse> = withContext(ioDispatcher) {
        // All four arguments, including the complete flag, are forwarded unchanged. The Success
        // payload is returned without mapping, so callers receive the raw CompleteLessonResponse.
        when (val result =
            coursesCloudDataSource.setLessonCompleted(idCourse, idModule, idLesson, complete)) {
            is ResponseResult.Success -> {
                ResultViewState.Success(result.data)
            }
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    override suspend fun getSpecializationBySlug(specializationSlug: String): ResultViewState<SpecializationModel> =
        withContext(ioDispatcher) {
            when (val result =
                coursesCloudDataSource.getSpecializationBySlug(specializationSlug)) {
                is ResponseResult.Success -> {
                    val model = SpecializationDetailMapper.transformResponseToModel(result.data)
                    ResultViewState.Success(model)
                }
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getCourseReviews(
        idCourse: Long,
        offset: Int?
    ): ResultViewState<CourseReviewsPaginationResponse> = withContext(ioDispatcher) {
        // A null offset is forwarded as-is, with no default substituted here. The pagination
        // response reaches the caller unmapped.
        when (val result =
            coursesCloudDataSource.getCourseReviews(idCourse, offset)) {
            is ResponseResult.Success -> {
                ResultViewState.Success(result.data)
            }
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    override suspend fun getRelatedCourses(idCourse: Long): ResultViewState<RelatedCoursesResponse> =
        withContext(ioDispatcher) {
            when (val result =
                coursesCloudDataSource.getRelatedCourses(idCourse)) {
                is ResponseResult.Success -> {
                    // RelatedCourseMapper.parseJson post-processes the data source payload, but
                    // the result is still a RelatedCoursesResponse, not a view model.
                    val model = RelatedCourseMapper.parseJson(result.data)
                    ResultViewState.Success(model)
                }
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
}
