/*
 * Records whether an enrollment is free, its Float progress and a String state.
 */
package com.norlaria.home.impl.core.model

data class Enrollment(
    val isFree: Boolean,
    val progress: Float,
    val state: String
)
