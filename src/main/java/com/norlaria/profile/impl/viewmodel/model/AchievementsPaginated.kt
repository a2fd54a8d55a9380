/*
 * Wraps one page of achievements: count, next and previous are copied as given, and each result is
 * converted in order with Achievement.mapper.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.profile.impl.data.entities.responses.AchievementsPaginatedResponse

data class AchievementsPaginated(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<Achievement>?
){
    companion object{
        fun mapper(response: AchievementsPaginatedResponse) = AchievementsPaginated(
            count = response.count,
            next = response.next,
            previous = response.previous,
            results = response.results?.map { Achievement.mapper(response = it) }
        )
    }
}
