/*
 * Ranking points, position and its percentage increase, all nullable, so any may be missing.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class MyPositionAtRankingResponse(
    @SerializedName("points")
    val points: Int?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("increase")
    val increase: Int?,
)
