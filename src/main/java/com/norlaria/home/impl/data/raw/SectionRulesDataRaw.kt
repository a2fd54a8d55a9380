/*
 * Gson model of one section of the CMS points page: its type, active flag and content with the
 * number of winners, the rules and the top users. Serializable like PointsResponseRaw, which holds
 * a list of them.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionRulesDataRaw(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("content")
    val content: SectionRulesContentRaw?,
) : Serializable

data class SectionRulesContentRaw(
    @SerializedName("total_winners")
    val totalWinners: Int?,
    @SerializedName("rules")
    val rules: List<RuleRaw>?,
    @SerializedName("top_users")
    val topUsers: List<TopUserRaw>?,
) : Serializable

data class RuleRaw(
    @SerializedName("points")
    val points: Int?,
    @SerializedName("description")
    val description: String?,
) : Serializable

data class TopUserRaw(
    @SerializedName("raffle_id")
    val raffleId: Int?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("photo_url")
    val photoUrl: String?,
    @SerializedName("raffle_name")
    val raffleName: String?,
    @SerializedName("points")
    val points: Int?,
) : Serializable
