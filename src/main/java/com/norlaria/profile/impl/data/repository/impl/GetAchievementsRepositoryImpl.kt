/*
 * Implements achievements loading by calling the cloud data source on the injected dispatcher and
 * turning its ResponseResult into ResultViewState. Both methods follow the same path. Success data
 * is mapped to AchievementsPaginated, while an error passes its resultError through unchanged. The
 * dispatcher defaults to Dispatchers.IO and can be replaced through the constructor.
 */
package com.norlaria.profile.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.datasource.GetAchievementsCloudDataSource
import com.norlaria.profile.impl.data.repository.GetAchievementsRepository
import com.norlaria.profile.impl.viewmodel.model.AchievementsPaginated
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAchievementsRepositoryImpl(
    private val getAchievementsCloudDataSource: GetAchievementsCloudDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetAchievementsRepository {

    override suspend fun getAchievements(idUser:Long): ResultViewState<AchievementsPaginated> {
        return withContext(ioDispatcher){
            when (val response = getAchievementsCloudDataSource.getAchievements(idUser)) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(AchievementsPaginated.mapper(response.data))
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(response.resultError)
                }
            }
        }

    }

    override suspend fun getAchievementsMore(idUser:Long, offset: Int?): ResultViewState<AchievementsPaginated> {
        return withContext(ioDispatcher){
            // This uses the same mapping as getAchievements, and offset is forwarded exactly as
            // given, including null.
            when (val response = getAchievementsCloudDataSource.getAchievementsMore(idUser, offset)) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(AchievementsPaginated.mapper(response.data))
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(response.resultError)
                }
            }
        }

    }
}
