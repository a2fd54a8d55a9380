/*
 * Pairs a user's ranking points with their position and its percentage increase; any may be null.
 */
package com.norlaria.profile.impl.viewmodel.model

data class MyPositionAtRanking(
    val points: Int?,
    val position: Int?,
    val increase: Int? = null
)
