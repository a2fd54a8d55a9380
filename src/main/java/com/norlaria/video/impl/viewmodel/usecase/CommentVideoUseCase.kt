/*
 * Turns comment-related calls for a video into ResultViewState values for the view model layer.
 * Each suspend method makes a single VideoRepository call. ResponseResult.Success becomes Success
 * with a mapped or echoed value, and ResponseResult.Error becomes Error with the same resultError.
 * No state is kept between calls, so the methods can run in any order, and the caller supplies
 * paging offsets. SessionRepository is used only to read the current user.
 */
package com.norlaria.video.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.utils.toInt
import com.norlaria.base.ui.utils.convertStringToUTF8
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.CommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterRepliesOfCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.RepliedCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.mapper.CommentMapper
import com.norlaria.video.impl.viewmodel.model.mapper.RepliesMapper

class CommentVideoUseCase(
    private val videoRepository: VideoRepository,
    private val sessionRepository: SessionRepository
) {

    /**
     * CommentMapper.transform converts the raw response data into a MasterCommentVideoModel.
     */
    suspend fun getCommentsOfVideo(idVideo: Int): ResultViewState<MasterCommentVideoModel> =
        when (val result = videoRepository.getCommentsOfVideo(idVideo)) {
            is ResponseResult.Success -> ResultViewState.Success(
                CommentMapper.transform(result.data)
            )
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }

    /**
     * Maps the result the same way as getCommentsOfVideo, and passes the caller's offset straight
     * to the repository.
     */
    suspend fun getMoreCommentsOfVideo(
        idVideo: Int,
        offset: Int
    ): ResultViewState<MasterCommentVideoModel> =
        when (val result = videoRepository.getMoreCommentsOfVideo(idVideo, offset)) {
            is ResponseResult.Success -> ResultViewState.Success(
                CommentMapper.transform(result.data)
            )
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }

    /**
     * offset may be null and is forwarded unchanged. idVideo and idComment also go to
     * RepliesMapper together with the response data.
     */
    suspend fun getRepliesOfComment(
        idVideo: Int,
        idComment: Int,
        offset: Int?
    ): ResultViewState<MasterRepliesOfCommentVideoModel> =
        when (val result = videoRepository.getRepliesOfComment(idVideo, idComment, offset)) {
            is ResponseResult.Success -> ResultViewState.Success(
                RepliesMapper.transformRepliesResponse(idVideo, idComment, result.data)
            )
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }

    /**
     * Returns the stored session user, or null when the session repository has none.
     */
    suspend fun getUser(): UserEntity? = sessionRepository.getUser()

    /**
     * The text passes through convertStringToUTF8 before sending. The success value is built from
     * the server response, not from textComment.
     */
    suspend fun sendCommentVideo(
        idVideo: Int,
        textComment: String
    ): ResultViewState<CommentVideoModel> =
        when (val result = videoRepository.sendComment(idVideo, textComment.convertStringToUTF8())) {
            is ResponseResult.Success -> ResultViewState.Success(
                CommentVideoModel.transformResponse(
                    result.data
                )
            )
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }

    /**
     * replyComment is passed as given. The success value pairs the parent comment, returned
     * unchanged, with the reply mapped from the response.
     */
    suspend fun sendReplyComment(
        idVideo: Int,
        comment: CommentVideoModel,
        replyComment: String
    ): ResultViewState<Pair<CommentVideoModel, RepliedCommentVideoModel>> =
        when (val result =
            videoRepository.sendReplyOfComment(idVideo, comment.id, replyComment)) {
            is ResponseResult.Success -> ResultViewState.Success(
                Pair(
                    comment,
                    RepliedCommentVideoModel.transformResponse(result.data)
                )
            )
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }

    /**
     * Success carries only Unit, and nothing from the response body is read.
     */
    suspend fun like(idComment: Int, like: Boolean): ResultViewState<Unit> {
        // toInt turns the Boolean flag into the Int form that likeComment takes.
        val liked = like.toInt()
        return when (val result = videoRepository.likeComment(idComment, liked)) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }
    }

    /**
     * On success, returns idComment paired with comment as passed in, before the UTF-8 conversion.
     * The response body is not read.
     */
    suspend fun editComment(
        idVideo: Int,
        idComment: Int,
        comment: String
    ): ResultViewState<Pair<Int, String>> =
        when (val result =
            videoRepository.editComment(idVideo, idComment, comment.convertStringToUTF8())) {
            is ResponseResult.Success -> ResultViewState.Success(Pair(idComment, comment))
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }

    /**
     * On success, returns idComment itself, and the response body is ignored.
     */
    suspend fun deleteComment(idVideo: Int, idComment: Int): ResultViewState<Int> =
        when (val result = videoRepository.deleteComment(idVideo, idComment)) {
            is ResponseResult.Success -> ResultViewState.Success(idComment)
            is ResponseResult.Error -> ResultViewState.Error(resultError = result.resultError)
        }
}
