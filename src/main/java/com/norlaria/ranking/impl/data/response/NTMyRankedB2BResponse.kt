/*
 * Gson model of one user's B2B ranking row, mapping snake_case JSON keys to camelCase properties.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so missing keys stay null and Kotlin also generates a
 * no-argument constructor.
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
