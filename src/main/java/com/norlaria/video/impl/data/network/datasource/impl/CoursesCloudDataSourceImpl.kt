/*
 * Fetches the course list from the remote API and returns it wrapped in a ResponseResult instead
 * of letting a ResultException escape. A success becomes Success. A failure is logged, the stored
 * session is cleared when the server rejected the user as unauthorized, and Error is returned.
 */
package com.norlaria.video.impl.data.network.datasource.impl

import android.util.Log

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.video.impl.data.network.api.CoursesApi
import com.norlaria.video.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.video.impl.viewmodel.model.CourseModel

/**
 * Implementación de la interfaz [CoursesCloudDataSource]
 *
 * @property [networkCommand] envía los errores al usuario y finaliza su sesión
 * @property [coursesApi] servicio para el consumo de los cursos
 */
class CoursesCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val coursesApi: CoursesApi
) : CoursesCloudDataSource {

    override suspend fun getCourses(): ResponseResult<List<CourseModel>> {
        return try {
            // Only ResultException is caught here, so any other exception thrown by the API call
            // reaches the caller unchanged.
            ResponseResult.Success(coursesApi.getCourses())
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")

            if (e.resultError is ResultError.UnauthorizedUserError) {
                with(networkCommand.sessionRepository) {
                    deleteUser()
                    revokeTokenAuth()
                    deleteRole()
                }
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
