/*
 * Fetches, posts and replies to course comments through CommentsContentCloudDataSource, turning
 * each network ResponseResult into a ResultViewState for callers. Every method runs its whole call
 * inside withContext(ioDispatcher), so callers may invoke them from the main thread. Success
 * payloads go through a mapper into view models, while errors pass their resultError through
 * unchanged. Outgoing text is first passed through convertStringToUTF8. The methods share no
 * mutable state and can be called in any order.
 */
package com.norlaria.courses.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.utils.convertStringToUTF8
import com.norlaria.courses.impl.data.network.datasource.CommentsContentCloudDataSource
import com.norlaria.courses.impl.data.repository.CommentsContentRepository
import com.norlaria.courses.impl.data.response.mappers.CommentCourseMapper
import com.norlaria.courses.impl.data.response.mappers.CommentsContentPaginationMapper
import com.norlaria.courses.impl.data.response.mappers.ReplyContentMapper
import com.norlaria.courses.impl.viewmodel.model.CommentsContent
import com.norlaria.courses.impl.viewmodel.model.CommentsContentPagination
import com.norlaria.courses.impl.viewmodel.model.ReplyContent
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and a different dispatcher can be passed to the
 * constructor instead.
 */
internal class CommentsContentRepositoryImpl constructor(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val commentsContentCloudDataSource: CommentsContentCloudDataSource
) : CommentsContentRepository {

    override suspend fun getComments(
        courseId: Long,
        offset: Int?
    ): ResultViewState<CommentsContentPagination> {
        return withContext(ioDispatcher) {
            // The when is used as the return value, so it must cover every ResponseResult subtype,
            // and a new subtype would need a branch here. offset is forwarded exactly as given,
            // null included.
            when (val response = commentsContentCloudDataSource.getComments(courseId, offset)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(CommentsContentPaginationMapper.mapper(response.data))
                is ResponseResult.Error ->
                    ResultViewState.Error(response.resultError)
            }
        }
    }

    override suspend fun sendCommentVideo(
        courseId: Long,
        textComment: String
    ): ResultViewState<CommentsContent> {
        return withContext(ioDispatcher) {
            // Only the result of convertStringToUTF8 reaches the data source, never the raw
            // textComment.
            when (val response =
                commentsContentCloudDataSource.sendCommentVideo(
                    courseId,
                    textComment.convertStringToUTF8()
                )) {
                is ResponseResult.Success ->
                    ResultViewState.Success(CommentCourseMapper.transformModel(response.data))
                is ResponseResult.Error ->
                    ResultViewState.Error(response.resultError)
            }
        }
    }

    override suspend fun replyComment(courseId: Long, comment: CommentsContent, replyText: String):
            ResultViewState<Pair<CommentsContent, ReplyContent>> {
        return withContext(ioDispatcher) {
            // Only comment.id is sent to the data source. On success the mapped reply is paired
            // with the same comment object that was passed in, so the caller gets back which
            // comment it belongs to without another lookup.
            when (val response =
                commentsContentCloudDataSource.replyComment(
                    courseId, comment.id, replyText.convertStringToUTF8()
                )) {
                is ResponseResult.Success ->
                    ResultViewState.Success(
                        Pair(
                            comment, ReplyContentMapper.transformModel(response.data)
                        )
                    )
                is ResponseResult.Error ->
                    ResultViewState.Error(response.resultError)
            }
        }
    }
}
