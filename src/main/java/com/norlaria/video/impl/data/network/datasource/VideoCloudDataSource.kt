/*
 * Defines the data-source contract above VideoApi and VideoNoAuthApi. Each operation takes plain
 * Kotlin values and returns its outcome wrapped in ResponseResult. Most methods mirror one
 * endpoint directly. uploadVideo, getVideoDetail, sendVideoProgressNotLogged and follow take
 * arguments in a different shape from the Retrofit calls, which leaves the conversion to the
 * implementation.
 */
package com.norlaria.video.impl.data.network.datasource

import android.net.Uri
import com.google.gson.JsonObject
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.network.param.VideosBulkProgressRequest
import com.norlaria.video.impl.data.response.CategoryResponse
import com.norlaria.video.impl.data.response.CommentVideoResponse
import com.norlaria.video.impl.data.response.MasterCommentResponse
import com.norlaria.video.impl.data.response.OptionToReportVideoResponse
import com.norlaria.video.impl.data.response.PointsEarnedResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse
import com.norlaria.video.impl.data.response.VideosDevicesProgressResponse
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

interface VideoCloudDataSource {

    suspend fun getCategories(): ResponseResult<List<CategoryResponse>>

    /**
     * Takes content Uris and plain lists, while the Retrofit upload needs RequestBody and
     * MultipartBody.Part values, so an implementation must turn the files and lists into request
     * parts.
     */
    suspend fun uploadVideo(
        description: String,
        imageUriFile: Uri,
        videoUriFile: Uri,
        privacy: String,
        download: Boolean,
        categories: List<String>,
        categoriesId: List<Int>,
        advertisedCourseId: Int?,
        advertisedSpecializationId: Int?,
        advertisedAllCourses: Boolean?
    ): ResponseResult<JsonObject>

    /**
     * The id is Long here but Int elsewhere in this interface, and the same detail path exists on
     * both VideoApi and VideoNoAuthApi.
     */
    suspend fun getVideoDetail(
        idVideo: Long,
        isLogged: Boolean
    ): ResponseResult<SocialVideoResponse>

    suspend fun likeVideo(
        idVideo: Int,
        like: Int
    ): ResponseResult<PointsEarnedResponse>

    suspend fun likeComment(
        idComment: Int,
        like: Int
    ): ResponseResult<JsonObject>

    suspend fun favoriteVideo(
        idVideo: Int,
        favorite: Int
    ): ResponseResult<JsonObject>

    suspend fun shareVideo(
        idVideo: Int,
        share: Int
    ): ResponseResult<JsonObject>

    /**
     * The default limits (5 for comments, 3 for replies) apply to calls made through this
     * interface type, and Kotlin forbids overriding implementations from redeclaring them.
     */
    suspend fun getCommentsOfVideo(
        idVideo: Int,
        limit: Int = 5
    ): ResponseResult<MasterCommentResponse>

    suspend fun getMoreCommentsOfVideo(
        idVideo: Int,
        limit: Int = 5,
        offset: Int
    ): ResponseResult<MasterCommentResponse>

    /**
     * A null offset requests replies without an offset parameter.
     */
    suspend fun getRepliesOfComment(
        idVideo: Int,
        idComment: Int,
        limit: Int = 3,
        offset: Int?
    ): ResponseResult<MasterCommentResponse>

    suspend fun sendCommentVideo(
        idVideo: Int,
        textComment: String
    ): ResponseResult<CommentVideoResponse>

    suspend fun sendReplyOfComment(
        idVideo: Int,
        idComment: Int,
        replyComment: String
    ): ResponseResult<CommentVideoResponse>

    suspend fun deleteComment(
        idVideo: Int,
        idComment: Int
    ): ResponseResult<JsonObject>

    suspend fun editComment(
        idVideo: Int,
        idComment: Int,
        textComment: String
    ): ResponseResult<JsonObject>

    suspend fun getOptionsReportVideo(): ResponseResult<List<OptionToReportVideoResponse>>

    suspend fun sendReport(
        idVideo: Int,
        idOptionReport: Int
    ): ResponseResult<JsonObject>

    suspend fun sendVideoProgress(
        idVideo: Int,
        completed: Boolean,
        progress: Int
    ): ResponseResult<PointsEarnedResponse>

    /**
     * Reports progress keyed by a device id string instead of completion and progress values.
     */
    suspend fun sendVideoProgressNotLogged(
        idVideo: Int,
        deviceId: String
    ): ResponseResult<VideosDevicesProgressResponse>

    suspend fun sendVideosBulkProgress(
        videos: List<VideosBulkProgressRequest>
    ): ResponseResult<JsonObject>

    /**
     * Takes a Long user id and a Boolean, unlike the Int flags of the like, favorite and share
     * calls.
     */
    suspend fun follow(
        idUser: Long,
        follow: Boolean
    ): ResponseResult<JsonObject>

    suspend fun getCourses(): ResponseResult<List<CourseModel>>
    suspend fun getSpecializations(): ResponseResult<List<SpecializationModel>>
}
