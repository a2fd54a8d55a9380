/*
 * Builds the signed-in user's ranking position from one of two response shapes. The nullable
 * general response passes points and position through orZero and maps its user only when one is
 * present. The B2B response copies points and rank directly and builds the user from its flat
 * fields.
 */
package com.norlaria.ranking.impl.viewmodel.model

import com.norlaria.base.ui.extensions.orZero
import com.norlaria.ranking.impl.data.response.MyPositionAtRankingResponse
import com.norlaria.ranking.impl.data.response.NTMyRankedB2BResponse

data class MyPositionAtRanking(
    val points: Int?,
    val position: Int?,
    val user: UserRanking?
) {
    companion object {
        fun mapper(response: MyPositionAtRankingResponse?): MyPositionAtRanking {
            return MyPositionAtRanking(
                points = response?.points.orZero(),
                position = response?.position.orZero(),
                user = response?.user?.let { UserRanking.mapper(it) }
            )
        }

        /**
         * The full name is split at its first space. For example, "Mary Ann Lee" gives first name
         * "Mary" and last name "Ann Lee". A name with no space becomes the first name, with an
         * empty last name. A null name leaves both names null.
         */
        fun fromResponse(response: NTMyRankedB2BResponse): MyPositionAtRanking {
            return MyPositionAtRanking(
                points = response.points,
                position = response.rank,
                user = UserRanking(
                    id = response.userId?.toLong(),
                    firstName = response.fullName?.substringBefore(" "),
                    lastName = response.fullName?.substringAfter(" ", ""),
                    email = response.email,
                    imageProfile = null,
                    country = response.country
                )
            )
        }
    }
}
