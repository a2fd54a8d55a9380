/*
 * Contract for loading a user's achievements as ResponseResult values, both the first page and
 * offset pages.
 */
package com.norlaria.profile.impl.data.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.entities.responses.AchievementsPaginatedResponse

interface GetAchievementsCloudDataSource {
    suspend fun getAchievements(idUser: Long): ResponseResult<AchievementsPaginatedResponse>
    /**
     * Offset defaults to null when callers leave it out.
     */
    suspend fun getAchievementsMore(
        idUser: Long,
        offset: Int? = null,
    ): ResponseResult<AchievementsPaginatedResponse>
}
