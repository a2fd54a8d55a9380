/*
 * The user's point total from the server, bound to the "points" key.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName

data class MyPointsResponse(
    @SerializedName(value = "points")
    val points: Int,
)
