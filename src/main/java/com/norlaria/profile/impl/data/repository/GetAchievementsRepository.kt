/*
 * Declares the suspend contract for loading a user's achievements as paginated view state: a first
 * page and then further pages.
 */
package com.norlaria.profile.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.viewmodel.model.AchievementsPaginated

interface GetAchievementsRepository {

    suspend fun getAchievements(idUser: Long): ResultViewState<AchievementsPaginated>
    suspend fun getAchievementsMore(idUser: Long, offset: Int? = null): ResultViewState<AchievementsPaginated>

}
