/*
 * One entry of the public ranking: the user's points and the user.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName
import com.norlaria.home.impl.data.raw.UserRankingResponse

data class RankingResponse(
    @SerializedName("points") val points: Int?,
    @SerializedName("user") val user: UserRankingResponse?,
)
