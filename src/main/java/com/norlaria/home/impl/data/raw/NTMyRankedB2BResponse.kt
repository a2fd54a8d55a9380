/*
 * Gson model of one ranked row, which toMyPositionAtRankingResponse reshapes by keeping only
 * points, rank, user id, name, email and country.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing JSON keys stay null and the type can be built with no
 * arguments.
 */
data class NTMyRankedB2BResponse(
    @SerializedName("points") val points: Int? = null,
    @SerializedName("area") val area: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("training_time") val trainingTime: Int? = null,
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("trivias_won") val triviasWon: Int? = null,
    @SerializedName("certified_courses") val certifiedCourses: Int? = null,
)
