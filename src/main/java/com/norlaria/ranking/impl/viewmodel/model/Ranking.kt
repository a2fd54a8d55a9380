/*
 * Holds one ranking row. Every instance, including mapped ones, gets a fresh random UUID id, so
 * rows built from identical responses do not compare equal.
 */
package com.norlaria.ranking.impl.viewmodel.model

import com.norlaria.ranking.impl.data.response.RankingResponse
import java.util.UUID

data class Ranking(
    val id: String = UUID.randomUUID().toString(),
    val points: Int? = 0,
    val user: UserRanking? = UserRanking(null, null, null, null, null, null)
) {
    companion object {
        fun mapper(response: RankingResponse): Ranking {
            return Ranking(
                points = response.points,
                user = UserRanking.mapper(response.user)
            )
        }
    }
}
