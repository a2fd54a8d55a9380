/*
 * Gson maps the snake_case keys b2b_medal and b2b_reward to these fields. An absent reward leaves
 * b2bReward null, which gives no winners.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName

data class B2BLotteryResult(
    val id: Int,
    @SerializedName("b2b_medal")
    val b2bMedal: B2BMedal,
    val position: Int,
    val rankingLow: Int,
    val rankingTop: Int,
    val created: String,
    @SerializedName("b2b_reward")
    val b2bReward: B2BReward? = null
)
