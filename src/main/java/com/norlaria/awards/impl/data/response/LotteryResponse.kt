/*
 * The server's JSON for a regular lottery, with each field bound to an explicit key. Every field
 * except id and link is nullable, so callers must handle a missing start, end, date, rewards,
 * points, tier or info.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName

data class LotteryResponse(

    @SerializedName(value = "id")
    val id: Int,

    @SerializedName(value = "start")
    val start: String?,

    @SerializedName(value = "end")
    val end: String?,

    @SerializedName(value = "date")
    val date: String?,

    @SerializedName(value = "link")
    val link: String,

    @SerializedName(value = "rewards")
    val rewards: List<RewardResponse>?,

    @SerializedName(value = "points")
    val points: Int?,

    @SerializedName(value = "points_top")
    val pointsTop: Int?,

    @SerializedName(value = "tier")
    val tier: Int?,

    @SerializedName(value = "info")
    val info: String?
)
