/*
 * Exposes a course's exam flow as ResponseResult values built from CourseApi calls: loading an
 * exam, checking a chosen option, saving, and reading details. Each method returns the API's raw
 * JsonObject as Success. A ResultException is logged and mapped to Error with its resultError. An
 * UnauthorizedUserError additionally deletes the stored user, revokes the auth token and deletes
 * the role through the session repository held by NetworkCommand, in that order. Other exception
 * types are not caught. The methods share no state beyond the injected dependencies, so no call
 * order is enforced here.
 */
package com.norlaria.courses.impl.data.network.datasource.impl

import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.network.api.CourseApi
import com.norlaria.courses.impl.data.network.datasource.ExamCloudDataSource
import com.norlaria.courses.impl.data.request.OptionRequest
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

internal class ExamCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val courseApi: CourseApi
) :
    ExamCloudDataSource {

    override suspend fun getExam(courseId: Long): ResponseResult<JsonObject> {
        val command = networkCommand
        return try {
            // The exam arrives as an untyped JsonObject, and reading its fields is left to the
            // caller.
            ResponseResult.Success(courseApi.getExam(courseId))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // This branch clears the local session on an unauthorized error, so any later call
            // runs without the removed user, token and role.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                command.sessionRepository.deleteUser()
                command.sessionRepository.revokeTokenAuth()
                command.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun checkAnswer(
        courseId: Long,
        examId: Long,
        optionId: Long
    ): ResponseResult<JsonObject> {
        val command = networkCommand
        return try {
            // optionId is wrapped in OptionRequest as the body, so each call checks exactly one
            // option.
            ResponseResult.Success(
                courseApi.checkAnswer(
                    courseId = courseId,
                    examId = examId,
                    answer = OptionRequest(optionId)
                )
            )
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

    override suspend fun saveExam(
        courseId: Long,
        examId: Long
    ): ResponseResult<JsonObject> {
        val command = networkCommand
        return try {
            // No answers are sent, only the two ids.
            ResponseResult.Success(
                courseApi.saveExam(
                    courseId = courseId,
                    examId = examId,
                )
            )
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

    override suspend fun examDetail(
        courseId: Long,
        examId: Long
    ): ResponseResult<JsonObject> {
        val command = networkCommand
        return try {
            // The detail comes back as an untyped JsonObject.
            ResponseResult.Success(
                courseApi.examDetail(
                    courseId = courseId,
                    examId = examId,
                )
            )
        } catch (e: ResultException) {
            // Failures here take the same log, sign-out and Error path as the other exam calls, so
            // callers can handle all four alike.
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
