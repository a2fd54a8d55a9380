/*
 * Adapts the video cloud data source to the VideoRepository contract, running every call inside
 * withContext on one injected dispatcher so network work leaves the caller's thread. Some methods
 * hand back the data source's ResponseResult unchanged, while others convert it into a
 * ResultViewState, mapping response bodies into view models or discarding them as Unit. No state
 * is shared between calls, so methods may be called in any order and concurrently.
 */
package com.norlaria.video.impl.data.repository.impl

import android.net.Uri
import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.data.utils.toResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.network.datasource.VideoCloudDataSource
import com.norlaria.video.impl.data.network.param.VideosBulkProgressRequest
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.data.response.CommentVideoResponse
import com.norlaria.video.impl.data.response.MasterCommentResponse
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.OptionReportModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import com.norlaria.video.impl.viewmodel.model.mapper.OptionsReportMapper
import com.norlaria.video.impl.viewmodel.model.mapper.SocialVideoMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, but any dispatcher can be passed in, for example a test
 * dispatcher so these suspend calls run deterministically.
 */
class VideoRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val videoCloudDataSource: VideoCloudDataSource,
) : VideoRepository {

    override suspend fun uploadVideo(
        description: String,
        imageUriFile: Uri,
        videoUriFile: Uri,
        privacy: String,
        download: Boolean,
        categories: List<CategoryVideoModel>,
        advertisedCourseId: Int?,
        advertisedSpecializationId: Int?,
        advertisedAllCourses: Boolean?
    ): ResponseResult<JsonObject> = withContext(ioDispatcher) {
        // The categories list is split into two parallel lists, slugs then ids, both built by
        // mapping the same list, so index i in each refers to the same category; an empty list
        // yields two empty lists.
        videoCloudDataSource.uploadVideo(
            description,
            imageUriFile,
            videoUriFile,
            privacy,
            download,
            categories.map { it.slug },
            categories.map { it.id },
            advertisedCourseId,
            advertisedSpecializationId,
            advertisedAllCourses
        )
    }

    /**
     * Only registered and points are copied out of a successful response, and an error's
     * resultError is forwarded untouched, so the caller never sees the raw response type.
     */
    override suspend fun likeVideo(idVideo: Int, like: Int): ResultViewState<PointsProgressModel> = withContext(ioDispatcher) {
        val response = videoCloudDataSource.likeVideo(idVideo, like)

        when (response) {
            is ResponseResult.Success -> ResultViewState.Success(
                PointsProgressModel(
                    response.data.registered,
                    response.data.points
                )
            )
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

    /**
     * Share and favorite go through the shared toResultViewState conversion instead of a
     * hand-written when, so their success payload stays the raw JsonObject.
     */
    override suspend fun shareVideo(idVideo: Int, share: Int): ResultViewState<JsonObject> = withContext(ioDispatcher) {
        videoCloudDataSource.shareVideo(idVideo, share).toResultViewState()
    }

    override suspend fun favoriteVideo(idVideo: Int, favorite: Int): ResultViewState<JsonObject> = withContext(ioDispatcher) {
        videoCloudDataSource.favoriteVideo(idVideo, favorite).toResultViewState()
    }

    /**
     * Comment queries return the data source's ResponseResult directly, leaving the caller to
     * branch on Success or Error.
     */
    override suspend fun getCommentsOfVideo(idVideo: Int): ResponseResult<MasterCommentResponse> = withContext(ioDispatcher) {
        videoCloudDataSource.getCommentsOfVideo(idVideo)
    }

    override suspend fun getMoreCommentsOfVideo(idVideo: Int, offset: Int): ResponseResult<MasterCommentResponse> = withContext(ioDispatcher) {
        // The second parameter keeps its default value
        videoCloudDataSource.getMoreCommentsOfVideo(idVideo, offset = offset)
    }

    /**
     * The new comment comes back as a CommentVideoResponse, the same type a reply returns.
     */
    override suspend fun sendComment(idVideo: Int, textComment: String): ResponseResult<CommentVideoResponse> = withContext(ioDispatcher) {
        videoCloudDataSource.sendCommentVideo(idVideo, textComment)
    }

    /**
     * No return type is declared, so the result type of follow and likeComment is whatever the
     * data source's matching call returns.
     */
    override suspend fun follow(idUser: Long, follow: Boolean) = withContext(ioDispatcher) {
        videoCloudDataSource.follow(idUser, follow)
    }

    override suspend fun likeComment(idComment: Int, like: Int) = withContext(ioDispatcher) {
        videoCloudDataSource.likeComment(idComment, like)
    }

    /**
     * Both the video id and the parent comment id are forwarded in that order, so a reply is tied
     * to one comment on one video.
     */
    override suspend fun sendReplyOfComment(idVideo: Int, idComment: Int, replyComment: String): ResponseResult<CommentVideoResponse> = withContext(ioDispatcher) {
        videoCloudDataSource.sendReplyOfComment(idVideo, idComment, replyComment)
    }

    /**
     * A null offset is passed on as null rather than replaced with a number here.
     */
    override suspend fun getRepliesOfComment(
        idVideo: Int,
        idComment: Int,
        offset: Int?
    ): ResponseResult<MasterCommentResponse> = withContext(ioDispatcher) {
        // The third parameter keeps its default value
        videoCloudDataSource.getRepliesOfComment(idVideo, idComment, offset = offset)
    }

    /**
     * isLogged is forwarded so the data source can request the detail differently for a guest and
     * for a signed-in user; the result is mapped to a NorlariaVideoModel only on success.
     */
    override suspend fun getVideo(idVideo: Long, isLogged: Boolean): ResultViewState<NorlariaVideoModel> = withContext(ioDispatcher) {

        when (val response = videoCloudDataSource.getVideoDetail(idVideo, isLogged)) {
            is ResponseResult.Success -> {
                // Both branches log under the same tag before building the result, so the full
                // response data or the error appears in debug output.
                Log.d("VIDEOFRAGMENT", "ResponseResult.Success  = ${response.data}")
                ResultViewState.Success(SocialVideoMapper.transform(response.data))
            }
            is ResponseResult.Error -> {
                Log.d("VIDEOFRAGMENT", "response.resultError = ${response.resultError}")
                ResultViewState.Error(response.resultError)
            }
        }

    }

    /**
     * Report options are converted to models by OptionsReportMapper, keeping response types out of
     * callers.
     */
    override suspend fun getOptionsReport(): ResultViewState<List<OptionReportModel>> = withContext(ioDispatcher) {
        when (val response = videoCloudDataSource.getOptionsReportVideo()) {
            is ResponseResult.Success -> ResultViewState.Success(OptionsReportMapper.transformResponseToModel(response.data))
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

    /**
     * The response body is dropped; success is reported as Unit, so callers learn only whether the
     * report was accepted.
     */
    override suspend fun sendReport(idVideo: Int, optionId: Int): ResultViewState<Unit> = withContext(ioDispatcher) {
        when (val response = videoCloudDataSource.sendReport(idVideo, optionId)) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

    /**
     * The video id is paired with the points result so a caller that receives several progress
     * results can match each one to its video.
     */
    override suspend fun sendVideoProgress(idVideo: Int, completed: Boolean, progress: Int): ResultViewState<Pair<Int, PointsProgressModel>> = withContext(ioDispatcher) {

        when (val response = videoCloudDataSource.sendVideoProgress(idVideo, completed, progress)) {
            is ResponseResult.Success -> ResultViewState.Success(Pair(idVideo, PointsProgressModel(response.data.registered, response.data.points)))
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }

    }

    /**
     * A guest's progress is keyed by deviceId instead of a user, and, like the bulk call, reports
     * only success or error.
     */
    override suspend fun sendVideoProgressNotLogged(idVideo: Int, deviceId: String): ResultViewState<Unit> = withContext(ioDispatcher) {
        when (val response = videoCloudDataSource.sendVideoProgressNotLogged(idVideo, deviceId)) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

    /**
     * The whole list goes out in one request, so one error covers every entry in it.
     */
    override suspend fun sendVideosBulkProgress(videos: List<VideosBulkProgressRequest>): ResultViewState<Unit> = withContext(ioDispatcher) {
        when (val response = videoCloudDataSource.sendVideosBulkProgress(videos)) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

    /**
     * Categories are sorted by priority before mapping, and the mapped model no longer carries
     * priority, so this order is the only trace of it; for priorities 3, 1, 2 the result is
     * ordered 1, 2, 3, and sortedBy keeps equal priorities in server order.
     */
    override suspend fun getCategories(): ResultViewState<List<CategoryVideoModel>> = withContext(ioDispatcher) {
        when (val response = videoCloudDataSource.getCategories()) {
            is ResponseResult.Success -> ResultViewState.Success(response.data
                    .sortedBy { it.priority }
                    .map {
                        CategoryVideoModel(it.id, it.name, it.slug, it.starred)
                    })
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

    /**
     * Courses and specializations already arrive as model lists and pass through unchanged.
     */
    override suspend fun getCourses(): ResponseResult<List<CourseModel>> = withContext(ioDispatcher) {
        videoCloudDataSource.getCourses()
    }

    override suspend fun getSpecializations(): ResponseResult<List<SpecializationModel>> = withContext(ioDispatcher) {
        videoCloudDataSource.getSpecializations()
    }

    /**
     * Edits and deletes address a comment by both video id and comment id and return the raw
     * JsonObject result.
     */
    override suspend fun editComment(idVideo: Int, idComment: Int, textComment: String): ResponseResult<JsonObject> = withContext(
        ioDispatcher) {
        videoCloudDataSource.editComment(idVideo, idComment, textComment)
    }

    override suspend fun deleteComment(idVideo: Int, idComment: Int): ResponseResult<JsonObject> = withContext(ioDispatcher) {
        videoCloudDataSource.deleteComment(idVideo, idComment)
    }

}
