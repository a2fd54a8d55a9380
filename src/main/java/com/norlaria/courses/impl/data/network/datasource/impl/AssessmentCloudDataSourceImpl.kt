/*
 * Implements the course-detail fetch over AssessmentApi, turning a thrown ResultException into
 * ResponseResult.Error. On an unauthorized error it first clears the stored user, auth token and
 * role via NetworkCommand's sessionRepository.
 */
package com.norlaria.courses.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.courses.impl.data.network.api.AssessmentApi
import com.norlaria.courses.impl.data.network.datasource.AssessmentCloudDataSource
import com.norlaria.courses.impl.data.response.CourseDetailResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

internal class AssessmentCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val assessmentApi: AssessmentApi
) : AssessmentCloudDataSource {

    override suspend fun getCourseDetail(
        idCourse: Long
    ): ResponseResult<CourseDetailResponse> {

        // Only ResultException is caught, and other exceptions escape this method.
        return try {
            ResponseResult.Success(
                assessmentApi.getCourseDetail(
                    idCourse = idCourse
                )
            )
        } catch (e: ResultException) {
            // Logs code and message under a null tag.
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                // All three clears complete before the error result is built, leaving no stored
                // user, token or role.
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            // Passes resultError through as is, so callers can still match on its type.
            ResponseResult.Error(e.resultError)
        }
    }

}
