/*
 * Describes one lottery: dates, link, rewards, the user's points (null when absent), top standing,
 * tier and info.
 */
package com.norlaria.awards.impl.viewmodel.model

data class LotteryModel(
    val id: Int,
    val startDate: Long,
    val endDate: String,
    val endTime: String,
    val date: Long,
    val link: String,
    val rewards: List<ProductAwardModel>,
    val pointsUser: Int? = null,
    val pointsTop: Int = 0,
    val tier: Int,
    val info: String
    )
