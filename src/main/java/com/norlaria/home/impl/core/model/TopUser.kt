/*
 * Immutable record of one raffle entrant's name, optional photo, raffle and point total.
 */
package com.norlaria.home.impl.core.model

data class TopUser(
    val raffleId: Int,
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val raffleName: String,
    val points: Int
)
