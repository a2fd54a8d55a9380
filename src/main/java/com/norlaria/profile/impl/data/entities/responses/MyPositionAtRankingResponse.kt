/*
 * Ranking points and position, both nullable, so either may be missing.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class MyPositionAtRankingResponse(
    @SerializedName("points")
    val points: Int?,
    @SerializedName("position")
    val position: Int?,
)
