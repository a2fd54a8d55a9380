/*
 * Declares the Retrofit endpoints for social videos: categories, upload, detail, likes, favorites,
 * shares, paged comments and replies, reports, watch progress and user actions, plus course and
 * specialization lists. Every path is relative, so Retrofit resolves it against the base URL of
 * the instance given to ApiProvider.provideApi. These are suspend functions that return body
 * types, so a call hands back the parsed body and throws on a non-2xx status.
 */
package com.norlaria.video.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.video.impl.data.network.param.UserActionRequest
import com.norlaria.video.impl.data.network.param.VideoProgressRequest
import com.norlaria.video.impl.data.network.param.VideosBulkProgressRequest
import com.norlaria.video.impl.data.request.FavoriteRequest
import com.norlaria.video.impl.data.request.LikeCommentRequest
import com.norlaria.video.impl.data.request.LikeVideoRequest
import com.norlaria.video.impl.data.request.OptionReportRequest
import com.norlaria.video.impl.data.request.ShareVideoRequest
import com.norlaria.video.impl.data.request.TextCommentRequest
import com.norlaria.video.impl.data.response.CategoryResponse
import com.norlaria.video.impl.data.response.CommentVideoResponse
import com.norlaria.video.impl.data.response.MasterCommentResponse
import com.norlaria.video.impl.data.response.OptionToReportVideoResponse
import com.norlaria.video.impl.data.response.PointsEarnedResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApi {

    @GET("social/category/list/")
    suspend fun getCategories(): List<CategoryResponse>

    /**
     * The two file parts carry their own form names inside MultipartBody.Part, while text parts
     * are named by the annotation; Retrofit leaves a null advertising id or flag out of the body.
     */
    @Multipart
    @POST("social/video/")
    suspend fun uploadVideo(
        @Part("description") description: RequestBody,
        @Part imageFile: MultipartBody.Part,
        @Part videoFile: MultipartBody.Part,
        @Part("privacy") privacy: RequestBody,
        @Part("download") download: RequestBody,
        @Part("categories") categories: RequestBody,
        @Part("id_categories") id_categories: RequestBody,
        @Part("advertised_course_id") advertisedCourseId: Int?,
        @Part("advertised_specialization_id") advertisedSpecializationId: Int?,
        @Part("advertise_all_courses") advertisedAllCourses: Boolean?
    ): JsonObject

    /**
     * Takes a Long id, while the comment, like and progress endpoints take Int video ids.
     */
    @GET("social/video/{idVideo}/")
    suspend fun getVideoDetail(
        @Path("idVideo") idVideo: Long
    ): SocialVideoResponse

    /**
     * likeVideo and likeComment post to the same path; only the body type differs, and a video
     * like returns earned points instead of a raw JSON object.
     */
    @POST("social/like/")
    suspend fun likeVideo(
        @Body likeVideoRequest: LikeVideoRequest
    ): PointsEarnedResponse

    @POST("social/like/")
    suspend fun likeComment(
        @Body likeCommentRequest: LikeCommentRequest
    ): JsonObject

    @POST("social/favorite/")
    suspend fun favoriteVideo(
        @Body favoriteVideoRequest: FavoriteRequest
    ): JsonObject

    @POST("social/share/")
    suspend fun shareVideo(
        @Body shareVideoRequest: ShareVideoRequest
    ): JsonObject

    /**
     * Sends no offset parameter; getMoreCommentsOfVideo hits the same path with an offset for
     * later pages.
     */
    @GET("social/video/{idVideo}/comments/list/")
    suspend fun getCommentsOfVideo(
        @Path("idVideo") idVideo: Int,
        @Query("limit") limit: Int
    ): MasterCommentResponse

    @GET("social/video/{idVideo}/comments/list/")
    suspend fun getMoreCommentsOfVideo(
        @Path("idVideo") idVideo: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): MasterCommentResponse

    /**
     * A null offset is left out of the query string, so the first page of replies can be requested
     * without one.
     */
    @GET("social/video/{idVideo}/comments/{idComment}/reply/")
    suspend fun getRepliesOfComment(
        @Path("idVideo") idVideo: Int,
        @Path("idComment") idComment: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?
    ): MasterCommentResponse

    /**
     * Send, edit and reply all force a UTF-8 JSON Content-Type on the TextCommentRequest body.
     */
    @POST("social/video/{idVideo}/comments/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun sendComment(
        @Path("idVideo") idVideo: Int,
        @Body text: TextCommentRequest
    ): CommentVideoResponse

    @DELETE("social/video/{idVideo}/comments/{idComment}/")
    suspend fun deleteComment(
        @Path("idVideo") idVideo: Int,
        @Path("idComment") idComment: Int
    ): JsonObject

    @PUT("social/video/{idVideo}/comments/{idComment}/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun editComment(
        @Path("idVideo") idVideo: Int,
        @Path("idComment") idComment: Int,
        @Body text: TextCommentRequest
    ): JsonObject

    /**
     * A reply is a POST on the comment's own path; the same path with PUT edits that comment and
     * with DELETE removes it.
     */
    @POST("social/video/{idVideo}/comments/{idComment}/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun sendReplyOfComment(
        @Path("idVideo") idVideo: Int,
        @Path("idComment") idComment: Int,
        @Body text: TextCommentRequest
    ): CommentVideoResponse

    @GET("social/report/options/")
    suspend fun getOptionsToReportVideo(): List<OptionToReportVideoResponse>

    @POST("social/report/")
    suspend fun sendReport(
        @Body sendReport: OptionReportRequest
    ): JsonObject

    @POST("social/video/{idVideo}/progress/")
    suspend fun sendVideoProgress(
        @Path("idVideo") idVideo: Int,
        @Body videoProgressRequest: VideoProgressRequest
    ): PointsEarnedResponse

    /**
     * The body is a bare JSON array of per-video entries rather than a wrapping object.
     */
    @POST("social/videos/bulk-progress/")
    suspend fun sendVideosBulkProgress(
        @Body videosProgressRequest: List<VideosBulkProgressRequest>
    ): JsonObject

    @POST("social/user/action/")
    suspend fun userAction(
        @Body userActionRequest: UserActionRequest
    ): JsonObject

    /**
     * These two calls use the same paths and result types as CoursesApi and SpecializationsApi.
     */
    @GET("teachers/courses/")
    suspend fun getCourses(): List<CourseModel>

    @GET("teachers/specializations/")
    suspend fun getSpecializations(): List<SpecializationModel>
}
