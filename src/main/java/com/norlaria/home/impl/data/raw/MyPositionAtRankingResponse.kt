/*
 * Gson model of a ranking entry: points, position and user details, each null if absent from the
 * JSON.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName

data class MyPositionAtRankingResponse(
    @SerializedName("points")
    val points: Int?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("user")
    val user: UserRankingResponse?,
)
