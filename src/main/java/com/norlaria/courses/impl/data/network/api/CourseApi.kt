/*
 * Retrofit contract for the student course area: dashboard lists, course and specialization
 * detail, exams, comments, reviews, related courses and lesson completion. Paths are relative to
 * the Retrofit base URL, and most start with the COUNTRY segment while the exam and comment paths
 * do not. Typed responses go through the converter, but the exam, comment and related calls return
 * a raw Gson JsonObject that callers must read themselves.
 */
package com.norlaria.courses.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.network.api.ApiConstantPath.COUNTRY
import com.norlaria.courses.impl.data.network.api.ApiConstantPath.COURSES
import com.norlaria.courses.impl.data.network.api.ApiConstantPath.STUDENTS
import com.norlaria.courses.impl.data.request.LessonStatusRequest
import com.norlaria.courses.impl.data.request.OptionRequest
import com.norlaria.courses.impl.data.response.CommentsContentPaginationResponse
import com.norlaria.courses.impl.data.response.CompleteLessonResponse
import com.norlaria.courses.impl.data.response.CourseGeneralResponse
import com.norlaria.courses.impl.data.response.CourseResponse
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.MasterCourseResponse
import com.norlaria.courses.impl.data.response.MasterSpecializationsResponse
import com.norlaria.courses.impl.data.response.SpecializationDetailResponse
import com.norlaria.courses.impl.data.response.SpecializationResponse
import com.norlaria.video.impl.data.request.TextCommentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface CourseApi {

    @GET("$COUNTRY/courses/{idCourse}/")
    suspend fun getCourseById(
        @Path("idCourse") idCourse: Long
    ): CourseGeneralResponse

    /**
     * Each filters entry becomes its own query parameter after offset and limit, and the empty
     * default map adds nothing.
     */
    @GET("$COUNTRY/$STUDENTS/new-dashboard/$COURSES/")
    suspend fun getCourses(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, String> = emptyMap()
    ): MasterCourseResponse

    @GET("$COUNTRY/$STUDENTS/new-dashboard/$COURSES/last-viewed/")
    suspend fun getCourseLastViewed(): CourseResponse

    /**
     * Uses the same paging and filter scheme as getCourses, applied to the specializations
     * dashboard.
     */
    @GET("$COUNTRY/$STUDENTS/new-dashboard/specializations/")
    suspend fun getSpecializations(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, String> = emptyMap()
    ): MasterSpecializationsResponse

    @GET("$COUNTRY/specialization/{slug}/")
    suspend fun getSpecializationBySlug(
        @Path("slug") slug: String
    ): SpecializationDetailResponse

    @GET("$COUNTRY/$STUDENTS/new-dashboard/specializations/last-viewed/")
    suspend fun getSpecializationLastViewed(): SpecializationResponse

    /**
     * Exam detail is requested with POST, not GET, and both ids are plain path segments.
     */
    @POST("courses/{course_id}/exam/{exam_id}/detail/")
    suspend fun examDetail(
        @Path("course_id") courseId: Long,
        @Path("exam_id") examId: Long
    ): JsonObject

    /**
     * Taking an exam uses PUT on the course path only, and no exam id is sent.
     */
    @PUT("courses/{course_id}/exam/take/")
    suspend fun getExam(
        @Path("course_id") courseId: Long
    ): JsonObject

    /**
     * A null offset makes Retrofit omit the parameter, so only limit, ten by default, is sent.
     */
    @GET("courses/{course_id}/comments/")
    suspend fun getCommentCourse(
        @Path("course_id") courseId: Long,
        @Query("limit") limit: Int = 10,
        @Query("offset") offset: Int?
    ): CommentsContentPaginationResponse

    /**
     * Reviews page the same way as comments: limit defaults to 10 and a null offset is left out.
     */
    @GET("courses/{course_id}/reviews/")
    suspend fun getReviewsCourse(
        @Path("course_id") courseId: Long,
        @Query("limit") limit: Int = 10,
        @Query("offset") offset: Int?
    ): CourseReviewsPaginationResponse

    /**
     * The body is serialised from TextCommentRequest, and the fixed header marks it as UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("courses/{course_id}/comments/")
    suspend fun sendCommentVideo(
        @Path("course_id") courseId: Long,
        @Body text: TextCommentRequest
    ): JsonObject

    /**
     * Replies post to the parent comment's own path, carrying the same body type and header as a
     * new comment.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("courses/{course_id}/comments/{comment_id}/")
    suspend fun replyComment(
        @Path("course_id") courseId: Long,
        @Path("comment_id") commentId: Long,
        @Body text: TextCommentRequest
    ): JsonObject

    @POST("courses/{course_id}/exam/{exam_id}/save/")
    suspend fun saveExam(
        @Path("course_id") courseId: Long,
        @Path("exam_id") examId: Long
    ): JsonObject

    /**
     * The chosen option travels as the OptionRequest body, keyed by course and exam in the path.
     */
    @POST("courses/{course_id}/exam/{exam_id}/answer/")
    suspend fun checkAnswer(
        @Path("course_id") courseId: Long,
        @Path("exam_id") examId: Long,
        @Body answer: OptionRequest
    ): JsonObject

    @GET("$COUNTRY/courses/{course_id}/related/")
    suspend fun getRelatedCourses(
        @Path("course_id") courseId: Long,
    ): JsonObject

    /**
     * All three ids are needed to address the lesson, and the requested status goes in the body.
     */
    @POST("$COUNTRY/courses/{idCourse}/module/{idModule}/lesson/{idLesson}/status/")
    suspend fun setLessonStatusCompleted(
        @Path("idCourse") idCourse: Long,
        @Path("idModule") idModule: Long,
        @Path("idLesson") idLesson: Long,
        @Body status: LessonStatusRequest
    ): CompleteLessonResponse
}
