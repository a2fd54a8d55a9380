/*
 * Gson-mapped shape of one achievement: a nested medal plus its rank and description text.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class AchievementResponse(
    @SerializedName("medal")
    val medal: MedalResponse,
    @SerializedName("rank")
    val rank: String,
    @SerializedName("description")
    val description: String,
)
