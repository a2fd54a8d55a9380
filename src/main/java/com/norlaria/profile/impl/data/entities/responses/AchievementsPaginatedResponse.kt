/*
 * Gson-mapped page of achievements, where next, previous and even results may be null.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class AchievementsPaginatedResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<AchievementResponse>?,
)
