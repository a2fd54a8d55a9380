/*
 * Declares suspending calls to post a comment on a course, page through its comments and reply to
 * one comment. Posting and replying return raw JsonObject.
 */
package com.norlaria.courses.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.response.CommentsContentPaginationResponse
import com.norlaria.network.api.result.ResponseResult

interface CommentsContentCloudDataSource {

    suspend fun sendCommentVideo(
        courseId: Long,
        textComment: String
    ): ResponseResult<JsonObject>

    /**
     * offset is nullable, so a caller may omit it.
     */
    suspend fun getComments(
        courseId: Long,
        offset: Int?
    ): ResponseResult<CommentsContentPaginationResponse>

    /**
     * commentId names the comment being answered within courseId.
     */
    suspend fun replyComment(
        courseId: Long,
        commentId: Long,
        replyText: String
    ): ResponseResult<JsonObject>
}
