/*
 * Immutable trivia record with an enrollment count, amEnrolled flag and an unparsed start-time
 * string.
 */
package com.norlaria.home.impl.core.model

data class Trivia(
    val id: Int,
    val name: String,
    val enrolled: Int,
    val amEnrolled: Boolean,
    val startDatetime: String,
)
