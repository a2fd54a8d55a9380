/*
 * Holds a ranked user's fields and builds them from a UserRankingResponse, copying each field one
 * for one.
 */
package com.norlaria.ranking.impl.viewmodel.model

import com.norlaria.home.impl.data.raw.UserRankingResponse

data class UserRanking(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val userName: String? = null,
    val imageProfile: String?,
    val country: String?,
    val email: String? = null
) {
    companion object {
        /**
         * A null response still gives an instance, with every field null.
         */
        fun mapper(response: UserRankingResponse?) = UserRanking(
            response?.id,
            response?.firstName,
            response?.lastName,
            response?.userName,
            response?.imageProfile,
            response?.country
        )
    }
}
