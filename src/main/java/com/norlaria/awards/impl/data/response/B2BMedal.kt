/*
 * The medal in a B2B lottery result, with its own position and ranking bounds.
 */
package com.norlaria.awards.impl.data.response

data class B2BMedal(
    val id: Int,
    val name: String,
    val description: String,
    val image: String,
    val position: Int,
    val rankingLow: Int,
    val rankingTop: Int
)
