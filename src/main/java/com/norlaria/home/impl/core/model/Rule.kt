/*
 * Pairs an integer points value with its text description.
 */
package com.norlaria.home.impl.core.model

data class Rule(
    val points: Int,
    val description: String
)
