/*
 * Implements the course-detail fetch over AboutThisCourseApi, turning a thrown ResultException
 * into ResponseResult.Error. When the error is unauthorized, it clears the user, auth token and
 * role through NetworkCommand's sessionRepository before returning.
 */
package com.norlaria.courses.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.courses.impl.data.network.api.AboutThisCourseApi
import com.norlaria.courses.impl.data.network.datasource.AboutThisCourseCloudDataSource
import com.norlaria.courses.impl.data.response.CourseDetailResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

internal class AboutThisCourseCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val aboutThisCourseApi: AboutThisCourseApi
) : AboutThisCourseCloudDataSource {

    override suspend fun getCourseDetail(
        idCourse: Long
    ): ResponseResult<CourseDetailResponse> {

        // Only ResultException is caught, and any other exception leaves this method uncaught.
        return try {
            ResponseResult.Success(
                aboutThisCourseApi.getCourseDetail(
                    idCourse = idCourse
                )
            )
        } catch (e: ResultException) {
            // Logs the error code and message with a null tag.
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                // These three clears run in order before the error is returned, so by the time the
                // caller sees the failure, no user, token or role is stored.
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            // The original resultError is passed through unchanged, so callers can still tell an
            // unauthorized failure from other errors.
            ResponseResult.Error(e.resultError)
        }
    }

}
