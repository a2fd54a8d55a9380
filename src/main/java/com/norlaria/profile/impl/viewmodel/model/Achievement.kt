/*
 * Holds one achievement for the view layer, built from an AchievementResponse by copying rank and
 * description and converting the medal through Medal.mapper.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.profile.impl.data.entities.responses.AchievementResponse

data class Achievement(
    val medal: Medal? = null,
    val rank: String? = null,
    val description: String? = null,
) {
    companion object{
        fun mapper(response: AchievementResponse) = Achievement(
            medal = Medal.mapper(response = response.medal),
            rank = response.rank,
            description = response.description
        )
    }
}
