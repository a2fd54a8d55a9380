/*
 * Calls AchievementsApi and wraps each reply in ResponseResult. A ResultException is logged and
 * turned into an Error carrying its resultError. When that error is UnauthorizedUserError, the
 * stored session is torn down first through the session repository held by NetworkCommand. Both
 * methods share this handling and differ only in whether an offset is sent.
 */
package com.norlaria.profile.impl.data.datasource.impl

import android.util.Log

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.profile.impl.data.api.AchievementsApi
import com.norlaria.profile.impl.data.datasource.GetAchievementsCloudDataSource
import com.norlaria.profile.impl.data.entities.responses.AchievementsPaginatedResponse

class GetAchievementsCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val achievementsApi: AchievementsApi,
): GetAchievementsCloudDataSource {

    override suspend fun getAchievements(idUser: Long): ResponseResult<AchievementsPaginatedResponse> {
        // Only ResultException is caught; exceptions of any other type propagate to the caller.
        return try {
            val response = achievementsApi.getAchievements(idUser)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized reply deletes the user, revokes the auth token and deletes the role
            // before the error is returned.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun getAchievementsMore(
        idUser: Long,
        offset: Int?,
    ): ResponseResult<AchievementsPaginatedResponse> {
        return try {
            // Offset is passed through as given; null leaves it out of the request.
            val response = achievementsApi.getAchievementsMore(idUser, offset)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
