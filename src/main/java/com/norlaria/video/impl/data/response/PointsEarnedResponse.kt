/*
 * Gson decodes whether points were registered and how many points the reply carries.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class PointsEarnedResponse(
    @SerializedName("registered") val registered:Boolean,
    @SerializedName("points") val points: Int
)
