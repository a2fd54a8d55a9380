/*
 * Adapts the video feature's remote operations (uploads, likes, shares, favorites, comments,
 * replies, follows, reports, watch progress and catalog lookups) to a single ResponseResult
 * contract. Each method builds a request object from its arguments, calls videoApi, or
 * videoApiNoAuth for anonymous paths, and wraps the returned value in ResponseResult.Success. A
 * ResultException is logged and turned into ResponseResult.Error carrying its resultError. Before
 * that, an UnauthorizedUserError clears the stored session through
 * networkCommand.sessionRepository. sendVideosBulkProgress maps errors differently and leaves the
 * session alone. The class holds no mutable state, so methods are independent and can be called in
 * any order.
 */
package com.norlaria.video.impl.data.network.datasource.impl

import android.content.Context
import android.net.Uri
import android.util.Log

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.RetrofitMultiPart
import com.norlaria.base.data.utils.listIdsFormat
import com.norlaria.base.data.utils.listStringFormat
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.video.impl.data.network.api.VideoApi
import com.norlaria.video.impl.data.network.api.VideoNoAuthApi
import com.norlaria.video.impl.data.network.datasource.VideoCloudDataSource
import com.norlaria.video.impl.data.network.param.UserActionRequest
import com.norlaria.video.impl.data.network.param.VideoDevicesProgressRequest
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
import com.norlaria.video.impl.data.response.VideosDevicesProgressResponse
import com.norlaria.video.impl.ui.enum_.UserActionEnum
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Each injected dependency has its own role: networkCommand is used only to reach
 * sessionRepository for cleanup after an unauthorized response. context is used only to read the
 * video file when building the upload part.
 */
class VideoCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val videoApi: VideoApi,
    private val videoApiNoAuth: VideoNoAuthApi,
    private val context: Context
) : VideoCloudDataSource {

    /**
     * Sends a multipart upload where every form value becomes its own part. The image and video
     * files become file parts, and the advertising ids and all-courses flag go to uploadVideo
     * unwrapped. It returns the raw JsonObject the API yields.
     */
    override suspend fun uploadVideo(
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
    ): ResponseResult<JsonObject> {
        try {
            val descriptionRequest = description.toRequestBody()
            // The image part is always labelled image/png whatever the file holds. Unlike the
            // video part, it is prepared without context.
            val imageFile = RetrofitMultiPart.prepareFilePart("image", imageUriFile, "image/png".toMediaTypeOrNull())
            val videoFile = RetrofitMultiPart.prepareFileOnContentPart(
                context,
                "video",
                videoUriFile,
                "video/*".toMediaTypeOrNull()
            )
            val privacyRequest = privacy.toRequestBody()
            // The Boolean is sent as the capitalised text "True" or "False" rather than Kotlin's
            // "true"/"false". A change here alters what the server receives.
            val downloadRequest = download.let { if (it) "True" else "False" }.toRequestBody()
            // Both category lists collapse to one text part each, via the shared listStringFormat
            // and listIdsFormat helpers. Names and numeric ids travel as separate fields.
            val categoriesRequest = categories.listStringFormat().toRequestBody()
            val categoriesIdRequest = categoriesId.listIdsFormat().toRequestBody()
            val response = videoApi.uploadVideo(
                description = descriptionRequest,
                imageFile = imageFile,
                videoFile = videoFile,
                privacy = privacyRequest,
                download = downloadRequest,
                categories = categoriesRequest,
                id_categories = categoriesIdRequest,
                advertisedCourseId = advertisedCourseId,
                advertisedSpecializationId = advertisedSpecializationId,
                advertisedAllCourses = advertisedAllCourses,
            )
            return ResponseResult.Success(response)
        } catch (exception: ResultException) {
            // The log call passes a null tag and records the error code and message at debug
            // level.
            Log.d(null, "${exception.code}: ${exception.message}")

            // An unauthorized response ends the local session in a fixed order: first the user
            // record, then the auth token, then the role. The error is still returned so the
            // caller can react, for example by sending the user to sign-in.
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * The like value is passed through unchanged inside LikeVideoRequest. The server's
     * PointsEarnedResponse is returned as is, so any points awarded reach the caller.
     */
    override suspend fun likeVideo(
        idVideo: Int, like: Int
    ): ResponseResult<PointsEarnedResponse> {
        try {
            val likeRequest = LikeVideoRequest(idVideo, like)
            return ResponseResult.Success(videoApi.likeVideo(likeRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Sends ShareVideoRequest with the video id and the share value as given. Error handling
     * matches the other authenticated calls.
     */
    override suspend fun shareVideo(
        idVideo: Int,
        share: Int
    ): ResponseResult<JsonObject> {
        try {
            val shareRequest = ShareVideoRequest(idVideo, share)
            return ResponseResult.Success(videoApi.shareVideo(shareRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Sends FavoriteRequest built from the id and favorite value. No local favorite state is kept;
     * the JsonObject reply is the only result.
     */
    override suspend fun favoriteVideo(
        idVideo: Int,
        favorite: Int
    ): ResponseResult<JsonObject> {
        try {
            val favoriteRequest = FavoriteRequest(idVideo, favorite)
            return ResponseResult.Success(videoApi.favoriteVideo(favoriteRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Fetches the first page of comments, bounded by limit with no offset. getMoreCommentsOfVideo
     * loads the pages after it.
     */
    override suspend fun getCommentsOfVideo(
        idVideo: Int,
        limit: Int
    ): ResponseResult<MasterCommentResponse> {
        try {
            return ResponseResult.Success(videoApi.getCommentsOfVideo(idVideo,limit))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Continues comment paging from offset. For example, limit 10 and offset 10 ask the API for
     * the second block of ten.
     */
    override suspend fun getMoreCommentsOfVideo(
        idVideo: Int,
        limit: Int,
        offset: Int
    ): ResponseResult<MasterCommentResponse> {
        try {
            return ResponseResult.Success(videoApi.getMoreCommentsOfVideo(idVideo,limit, offset))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * The comment text goes into TextCommentRequest as given. The video id is
     * passed as a separate argument, not inside the body.
     */
    override suspend fun sendCommentVideo(
        idVideo: Int,
        textComment: String
    ): ResponseResult<CommentVideoResponse> {
        try {
            val textCommentRequest = TextCommentRequest(textComment)
            return ResponseResult.Success(videoApi.sendComment(idVideo, textCommentRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Maps the Boolean to a UserActionEnum action string. true sends ACTION_FOLLOW and false sends
     * ACTION_NONE, so unfollowing goes through the same userAction endpoint.
     */
    override suspend fun follow(
        idUser: Long,
        isFollow: Boolean
    ): ResponseResult<JsonObject> {
        try {
            val actionRequest = UserActionRequest(
                idUser = idUser,
                action = (if (isFollow) UserActionEnum.ACTION_FOLLOW
                else UserActionEnum.ACTION_NONE).action
            )
            return ResponseResult.Success(videoApi.userAction(actionRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Same pattern as likeVideo but keyed by comment id. The JsonObject reply carries no typed
     * points result.
     */
    override suspend fun likeComment(
        idComment: Int,
        like: Int
    ): ResponseResult<JsonObject> {
        try {
            val likeCommentRequest = LikeCommentRequest(idComment, like)
            return ResponseResult.Success(videoApi.likeComment(likeCommentRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Reuses TextCommentRequest for the reply body. The video and parent comment ids go as
     * separate arguments.
     */
    override suspend fun sendReplyOfComment(
        idVideo: Int,
        idComment: Int,
        replyComment: String
    ): ResponseResult<CommentVideoResponse> {
        try {
            val replyCommentRequest = TextCommentRequest(replyComment)
            return ResponseResult.Success(
                videoApi.sendReplyOfComment(
                    idVideo,
                    idComment,
                    replyCommentRequest
                )
            )
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * offset is nullable and passed straight to the API, so a first request can leave it null.
     */
    override suspend fun getRepliesOfComment(
        idVideo: Int,
        idComment: Int,
        limit: Int,
        offset: Int?
    ): ResponseResult<MasterCommentResponse> {
        try {
            return ResponseResult.Success(
                videoApi.getRepliesOfComment(
                    idVideo,
                    idComment,
                    limit,
                    offset
                )
            )
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * isLogged picks the client: the authenticated videoApi when true, videoApiNoAuth otherwise.
     * Both return SocialVideoResponse.
     */
    override suspend fun getVideoDetail(
        idVideo: Long,
        isLogged: Boolean
    ): ResponseResult<SocialVideoResponse> {
        try {
            val response = if (isLogged) videoApi.getVideoDetail(idVideo)
            else videoApiNoAuth.getVideoDetail(idVideo)

            return ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            // This check also runs after a videoApiNoAuth call. If that call ever reports
            // UnauthorizedUserError, any stored session is cleared.
            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Loads the list of report reasons. Their ids are what sendReport expects as idOptionReport.
     */
    override suspend fun getOptionsReportVideo(): ResponseResult<List<OptionToReportVideoResponse>> {
        try {
            return ResponseResult.Success(videoApi.getOptionsToReportVideo())
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Sends the video id and chosen report option together in OptionReportRequest.
     */
    override suspend fun sendReport(
        idVideo: Int,
        idOptionReport: Int
    ): ResponseResult<JsonObject> {
        try {
            val optionReportRequest = OptionReportRequest(idVideo, idOptionReport)
            return ResponseResult.Success(videoApi.sendReport(optionReportRequest))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Reports playback progress for a signed-in user. The completed flag and progress value go in
     * the body and the video id as a separate argument. Any points earned are returned.
     */
    override suspend fun sendVideoProgress(
        idVideo: Int,
        completed: Boolean,
        progress: Int
    ): ResponseResult<PointsEarnedResponse> {
        try {
            val videoProgressRequest = VideoProgressRequest(completed, progress)
            return ResponseResult.Success(
                videoApi.sendVideoProgress(
                    idVideo,
                    videoProgressRequest
                )
            )
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Records progress for a visitor who is not signed in, through videoApiNoAuth. Only the video
     * id is sent, with no progress value. The device id identifies the viewer.
     */
    override suspend fun sendVideoProgressNotLogged(
        idVideo: Int,
        deviceId: String
    ): ResponseResult<VideosDevicesProgressResponse> {
        try {
            // The platform is always the literal "android", and the single id is wrapped in a
            // one-element list because the request carries a list of videos.
            val videoDevicesProgressRequest = VideoDevicesProgressRequest(
                deviceId,
                "android",
                listOf(idVideo)
            )
            return ResponseResult.Success(
                videoApiNoAuth.sendVideoDevicesProgress(
                    videoDevicesProgressRequest
                )
            )
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Sends a batch of progress entries in one call. Errors are translated into business codes
     * instead of clearing the session. The videos list is passed to the API unchanged.
     */
    override suspend fun sendVideosBulkProgress(videos: List<VideosBulkProgressRequest>): ResponseResult<JsonObject> {
        return try {
            ResponseResult.Success(videoApi.sendVideosBulkProgress(videos))
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            // The when is the value of the catch branch, and the catch branch is the value of the
            // whole try expression. Every branch must yield a ResponseResult.
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    // Unauthorized becomes BusinessError("INVALID_CREDENTIALS"). Unlike the other
                    // methods, the session repository is not touched here.
                    ResponseResult.Error(ResultError.BusinessError("INVALID_CREDENTIALS"))
                }
                is ResultError.BadRequest -> {
                    // This inner try means any failure while reading or parsing the error body
                    // falls back to the original BadRequest error.
                    try {
                        if (exception.body != null) {
                            // Reading exception.body with string() uses up the body. The null
                            // check above guards the empty-string fallback.
                            val jsonObject = JSONObject(exception.body?.string() ?: "")
                            // getJSONArray throws if "email" is missing or not an array, which
                            // lands in the catch below. For example, {"email":["taken"]} gives
                            // EMAIL_EXIST, {"email":[]} keeps BadRequest, and {"detail":"x"}
                            // throws and keeps BadRequest.
                            if (jsonObject.getJSONArray("email").length() > 0) {
                                ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST"))
                            } else {
                                ResponseResult.Error(exception.resultError)
                            }
                        } else {
                            ResponseResult.Error(exception.resultError)
                        }
                    } catch (parseException: Exception) {
                        ResponseResult.Error(exception.resultError)
                    }
                }
                else -> ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Fetches all video categories with no paging. The result is returned as the list the API
     * yields.
     */
    override suspend fun getCategories(): ResponseResult<List<CategoryResponse>> {
        try {
            return ResponseResult.Success(videoApi.getCategories())
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * The API result is returned directly as CourseModel objects, with no separate response type
     * or mapping step.
     */
    override suspend fun getCourses(): ResponseResult<List<CourseModel>> {
        try {
            return ResponseResult.Success(videoApi.getCourses())
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Like getCourses, this returns SpecializationModel objects straight from the API with no
     * mapping.
     */
    override suspend fun getSpecializations(): ResponseResult<List<SpecializationModel>> {
        try {
            return ResponseResult.Success(videoApi.getSpecializations())
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Edits by sending the new text in a TextCommentRequest. The video and comment ids are passed
     * separately.
     */
    override suspend fun editComment(
        idVideo: Int,
        idComment: Int,
        textComment: String
    ): ResponseResult<JsonObject> {
        try {
            val replyCommentRequest = TextCommentRequest(textComment)
            return ResponseResult.Success(
                videoApi.editComment(
                    idVideo,
                    idComment,
                    replyCommentRequest
                )
            )
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }

    /**
     * Deletes by video id and comment id alone with no body. The JsonObject reply is returned
     * unchanged.
     */
    override suspend fun deleteComment(
        idVideo: Int,
        idComment: Int,
    ): ResponseResult<JsonObject> {
        try {
            return ResponseResult.Success(
                videoApi.deleteComment(
                    idVideo,
                    idComment
                )
            )
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")

            if (exception.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(exception.resultError)
        }
    }
}
