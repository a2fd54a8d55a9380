/*
 * Declares suspending video operations: loading a video, paging and editing comments and replies,
 * reacting to, reporting and uploading videos, and sending watch progress. Results come in two
 * wrappers, ResultViewState for some calls and ResponseResult for others, so callers must handle
 * whichever one each signature names.
 */
package com.norlaria.video.impl.data.repository

import android.net.Uri
import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.network.param.VideosBulkProgressRequest
import com.norlaria.video.impl.data.response.CommentVideoResponse
import com.norlaria.video.impl.data.response.MasterCommentResponse
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.OptionReportModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

interface VideoRepository {
    suspend fun getVideo(idVideo: Long, isLogged: Boolean): ResultViewState<NorlariaVideoModel>
    suspend fun getCommentsOfVideo(idVideo: Int): ResponseResult<MasterCommentResponse>
    /**
     * Continues the comment list from offset, while getCommentsOfVideo takes no offset.
     */
    suspend fun getMoreCommentsOfVideo(idVideo: Int, offset: Int): ResponseResult<MasterCommentResponse>
    /**
     * Replies arrive as MasterCommentResponse, the same type as top-level comments, and offset may
     * be null.
     */
    suspend fun getRepliesOfComment(
        idVideo: Int,
        idComment: Int,
        offset: Int?
    ): ResponseResult<MasterCommentResponse>

    suspend fun sendComment(idVideo: Int, textComment: String): ResponseResult<CommentVideoResponse>
    suspend fun sendReplyOfComment(
        idVideo: Int,
        idComment: Int,
        replyComment: String
    ): ResponseResult<CommentVideoResponse>

    suspend fun editComment(
        idVideo: Int,
        idComment: Int,
        textComment: String
    ): ResponseResult<JsonObject>

    suspend fun deleteComment(idVideo: Int, idComment: Int): ResponseResult<JsonObject>
    /**
     * like, favorite and share are passed as Int values, while follow takes a Boolean.
     */
    suspend fun likeComment(idComment: Int, like: Int): ResponseResult<JsonObject>
    suspend fun favoriteVideo(idVideo: Int, favorite: Int): ResultViewState<JsonObject>
    /**
     * Unlike favorite and share, liking returns a PointsProgressModel instead of raw JSON.
     */
    suspend fun likeVideo(idVideo: Int, like: Int): ResultViewState<PointsProgressModel>
    suspend fun shareVideo(idVideo: Int, share: Int): ResultViewState<JsonObject>
    suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject>
    suspend fun sendVideoProgress(
        idVideo: Int,
        completed: Boolean,
        progress: Int
    ): ResultViewState<Pair<Int, PointsProgressModel>>

    /**
     * Sends several progress records in one call and yields only success or failure.
     */
    suspend fun sendVideosBulkProgress(videos: List<VideosBulkProgressRequest>): ResultViewState<Unit>

    /**
     * Takes a deviceId and carries no completion or progress values.
     */
    suspend fun sendVideoProgressNotLogged(idVideo: Int, deviceId: String): ResultViewState<Unit>
    suspend fun getOptionsReport(): ResultViewState<List<OptionReportModel>>
    suspend fun sendReport(idVideo: Int, optionId: Int): ResultViewState<Unit>

    suspend fun getCategories(): ResultViewState<List<CategoryVideoModel>>
    /**
     * Returns ResponseResult, while CoursesRepository and SpecializationsRepository return these
     * lists as ResultViewState.
     */
    suspend fun getCourses(): ResponseResult<List<CourseModel>>
    suspend fun getSpecializations(): ResponseResult<List<SpecializationModel>>

    /**
     * Media is passed as Uris, and the three advertised options are nullable.
     */
    suspend fun uploadVideo(
        description: String,
        imageUriFile: Uri,
        videoUriFile: Uri,
        privacy: String,
        download: Boolean,
        categories: List<CategoryVideoModel>,
        advertisedCourseId: Int?,
        advertisedSpecializationId: Int?,
        advertisedAllCourses: Boolean?
    ): ResponseResult<JsonObject>
}
