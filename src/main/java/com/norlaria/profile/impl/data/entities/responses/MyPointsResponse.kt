/*
 * Holds a single points total, with no SerializedName annotation on its field.
 */
package com.norlaria.profile.impl.data.entities.responses

data class MyPointsResponse(
    val points: Int,
)
