/*
 * One row of a company's ranking, read by column name.
 */
package com.norlaria.ranking.impl.data.response

data class RankingEntry(
    val id: Int,
    val companyName: String,
    val area: String,
    val country: String,
    val fullName: String,
    val position: Int,
    val points: Int,
    val trainingHours: Double,
    val triviasWon: Int,
    val certifiedCourses: Int,
)
