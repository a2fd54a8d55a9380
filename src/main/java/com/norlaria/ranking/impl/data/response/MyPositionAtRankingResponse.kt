/*
 * Gson model of a user's ranking points, position and user; each field is null when its key is
 * missing.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName
import com.norlaria.home.impl.data.raw.UserRankingResponse

data class MyPositionAtRankingResponse(
    @SerializedName("points") val points: Int?,
    @SerializedName("position") val position: Int?,
    @SerializedName("user") val user: UserRankingResponse?,
)
