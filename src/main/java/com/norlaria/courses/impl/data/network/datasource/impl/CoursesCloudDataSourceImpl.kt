/*
 * Turns the categories and courses API calls into ResponseResult values, so callers receive a
 * result instead of the ResultException those calls throw. Every method follows one path. It calls
 * the API and wraps the parsed response in ResponseResult.Success. On ResultException it logs the
 * code and message and returns ResponseResult.Error carrying the exception's resultError. For the
 * course, specialization, lesson, review and related-course calls, an UnauthorizedUserError first
 * clears the shared session held by networkCommand.sessionRepository. getCategories never touches
 * the session and instead rewrites some errors into BusinessError codes; only ResultException is
 * caught anywhere, so other throwables pass straight through.
 */
package com.norlaria.courses.impl.data.network.datasource.impl

import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.network.api.CategoriesApi
import com.norlaria.courses.impl.data.network.api.CourseApi
import com.norlaria.courses.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.courses.impl.data.request.LessonStatusRequest
import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.CompleteLessonResponse
import com.norlaria.courses.impl.data.response.CourseGeneralResponse
import com.norlaria.courses.impl.data.response.CourseResponse
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.MasterCourseResponse
import com.norlaria.courses.impl.data.response.MasterSpecializationsResponse
import com.norlaria.courses.impl.data.response.SpecializationDetailResponse
import com.norlaria.courses.impl.data.response.SpecializationResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import org.json.JSONObject

/**
 * Holds no state of its own; the session repository reached through networkCommand is the only
 * state these methods change.
 */
internal class CoursesCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val categoriesApi: CategoriesApi,
    private val coursesApi: CourseApi
) : CoursesCloudDataSource {

    /**
     * Maps failures by kind: unauthorized becomes BusinessError("INVALID_CREDENTIALS"), a bad
     * request may become BusinessError("EMAIL_EXIST"), and every other error keeps the original
     * resultError; unlike the other methods, no session data is deleted here.
     */
    override suspend fun getCategories(): ResponseResult<List<CategoryResponse>> {
        return try {
            val response = categoriesApi.getCategories()
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(TAG_CATEGORIES, "${exception.code}: ${exception.message}")
            // The when is used as an expression, so every branch must yield a
            // ResponseResult.Error, and that value becomes the result of the catch block and of
            // the method.
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> ResponseResult.Error(ResultError.BusinessError("INVALID_CREDENTIALS"))
                is ResultError.BadRequest -> {
                    // Without a body there is nothing to inspect, so the raw BadRequest error is
                    // returned unchanged in the else branch.
                    if (exception.body != null) {
                        try {
                            // A non-empty "email" array in the error body means the e-mail is already taken
                            val jsonObjectError = JSONObject(exception.body!!.string())
                            // getJSONArray throws when the key is absent or not an array, and the
                            // JSONObject constructor throws on non-JSON text; both land in the
                            // catch below. For example {"email":["taken"]} gives EMAIL_EXIST,
                            // while {"email":[]} or {"name":["x"]} keeps the BadRequest.
                            val jsonEmail = jsonObjectError.getJSONArray("email")
                            if (jsonEmail.length() > 0) ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST")) else ResponseResult.Error(
                                exception.resultError
                            )
                        } catch (e: Exception) {
                            // Any parsing failure is absorbed here rather than rethrown, so a
                            // malformed error body still produces an ordinary Error result.
                            val badRequestError = exception.resultError
                            ResponseResult.Error(badRequestError)
                        }
                    } else {
                        val badRequestError = exception.resultError
                        ResponseResult.Error(badRequestError)
                    }
                }
                else -> ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Pairs the count field from the response with the page of results, so both come back in one
     * value; a response with count 57 and a 10-item results list gives Pair(57, that list).
     * parameters is forwarded as given.
     */
    override suspend fun getCourses(
        offset: Int,
        limit: Int,
        parameters: Map<String, String>
    ): ResponseResult<Pair<Int, List<CourseResponse>>> {
        return try {
            val response = coursesApi.getCourses(offset, limit, parameters)
            val resultPair = Pair(response.count, response.results)

            ResponseResult.Success(resultPair)
        } catch (exception: ResultException) {
            Log.d(TAG_COURSES, "${exception.code}: ${exception.message}")
            // The session is cleared before the Error is returned, so by the time a caller handles
            // the unauthorized result the stored user, token and role are already removed; the
            // same three calls in the same order repeat in each method below.
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Same shape as getCourses, except the page list is taken from response.specializations
     * instead of results.
     */
    override suspend fun getSpecializations(
        offset: Int,
        limit: Int,
        parameters: Map<String, String>
    ): ResponseResult<Pair<Int, List<SpecializationResponse>>> {
        return try {
            val response = coursesApi.getSpecializations(offset, limit, parameters)
            val resultPair = Pair(response.count, response.specializations)

            ResponseResult.Success(resultPair)
        } catch (exception: ResultException) {
            Log.d(TAG_SPECIALIZATIONS, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Takes no arguments and returns a single course; the failure path matches getCourses,
     * including the TAG_COURSES log tag.
     */
    override suspend fun getCourseLastViewed(): ResponseResult<CourseResponse> {
        return try {
            val response = coursesApi.getCourseLastViewed()
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(TAG_COURSES, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Logs under TAG_COURSES as well, so its failures appear alongside the course entries in the
     * log.
     */
    override suspend fun getSpecializationLastViewed(): ResponseResult<SpecializationResponse> {
        return try {
            val response = coursesApi.getSpecializationLastViewed()
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(TAG_COURSES, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Looks up one course by numeric id and returns the full CourseGeneralResponse rather than the
     * list-item CourseResponse.
     */
    override suspend fun getCourseById(idCourse: Long): ResponseResult<CourseGeneralResponse> {
        return try {
            val response = coursesApi.getCourseById(idCourse)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(TAG_COURSE, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    override suspend fun setLessonCompleted(
        idCourse: Long,
        idModule: Long,
        idLesson: Long,
        complete: Boolean
    ): ResponseResult<CompleteLessonResponse> {
        return try {
            // The body carries whether the lesson is completed or only started; the lesson is
            // identified to the API by the three ids.
            val body = LessonStatusRequest(complete)
            val response = coursesApi.setLessonStatusCompleted(idCourse, idModule, idLesson, body)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(TAG_LESSON_STATUS_COMPLETED, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }


    /**
     * The slug is forwarded as is.
     */
    override suspend fun getSpecializationBySlug(slug: String): ResponseResult<SpecializationDetailResponse> {
        return try {
            val response = coursesApi.getSpecializationBySlug(slug)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(TAG_SPECIALIZATION, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * offset is optional and passed by name, so a null offset reaches getReviewsCourse unchanged.
     */
    override suspend fun getCourseReviews(
        idCourse: Long,
        offset: Int?
    ): ResponseResult<CourseReviewsPaginationResponse> {
        return try {
            val response = coursesApi.getReviewsCourse(idCourse, offset = offset)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Returns the response as a raw Gson JsonObject with no mapping to a typed class, so callers
     * must read its fields themselves.
     */
    override suspend fun getRelatedCourses(idCourse: Long): ResponseResult<JsonObject> {
        return try {
            val response = coursesApi.getRelatedCourses(idCourse)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Each tag appends a suffix to TAG, e.g. TAG_COURSES is "CoursesCloudDataSourceImpl.Courses";
     * all of them stay compile-time constants because every part is const.
     */
    companion object {
        private const val TAG = "CoursesCloudDataSourceImpl"
        private const val TAG_CATEGORIES = "$TAG.Categories"
        private const val TAG_COURSES = "$TAG.Courses"
        private const val TAG_COURSE = "$TAG.Course"
        private const val TAG_SPECIALIZATIONS = "$TAG.Specializations"
        private const val TAG_LESSON_STATUS_COMPLETED = "$TAG.LessonStatusCompleted"
        private const val TAG_SPECIALIZATION = "$TAG.Specialization"
    }
}
