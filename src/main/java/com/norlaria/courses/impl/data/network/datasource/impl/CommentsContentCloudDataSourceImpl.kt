/*
 * Wraps three course-comment calls on CourseApi (fetching comments, posting a comment and replying
 * to one) so each returns a ResponseResult instead of throwing. Every method follows the same
 * path. The API response becomes ResponseResult.Success, while a ResultException is logged and
 * turned into ResponseResult.Error carrying its resultError. When that error is
 * UnauthorizedUserError, the stored user, auth token and role are cleared through the session
 * repository reached via NetworkCommand before returning, so callers get both the error and a
 * signed-out session. Exceptions of any other type are not caught and reach the caller.
 */
package com.norlaria.courses.impl.data.network.datasource.impl

import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.network.api.CourseApi
import com.norlaria.courses.impl.data.network.datasource.CommentsContentCloudDataSource
import com.norlaria.courses.impl.data.response.CommentsContentPaginationResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.video.impl.data.request.TextCommentRequest

internal class CommentsContentCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val courseApi: CourseApi
) :
    CommentsContentCloudDataSource {
    override suspend fun getComments(
        courseId: Long,
        offset: Int?
    ): ResponseResult<CommentsContentPaginationResponse> {
        val command = networkCommand
        return try {
            // The nullable offset is forwarded unchanged, so a null offset is passed on as null.
            ResponseResult.Success(courseApi.getCommentCourse(courseId, offset = offset))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // Only an unauthorized error clears the session; for any other ResultError the session
            // is left intact and just the error is returned.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                command.sessionRepository.deleteUser()
                command.sessionRepository.revokeTokenAuth()
                command.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun sendCommentVideo(
        courseId: Long,
        textComment: String
    ): ResponseResult<JsonObject> {
        val command = networkCommand
        return try {
            // The plain text is wrapped in TextCommentRequest to form the request body, and the
            // JsonObject response is returned without parsing.
            ResponseResult.Success(courseApi.sendCommentVideo(courseId, TextCommentRequest(textComment)))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                command.sessionRepository.deleteUser()
                command.sessionRepository.revokeTokenAuth()
                command.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun replyComment(
        courseId: Long,
        commentId: Long,
        replyText: String
    ): ResponseResult<JsonObject> {
        val command = networkCommand
        return try {
            // commentId selects the comment being answered, and the reply body uses the same
            // TextCommentRequest shape as a new comment.
            ResponseResult.Success(courseApi.replyComment(courseId, commentId, TextCommentRequest(replyText)))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                command.sessionRepository.deleteUser()
                command.sessionRepository.revokeTokenAuth()
                command.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
