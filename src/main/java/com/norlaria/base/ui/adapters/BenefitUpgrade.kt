/*
 * Holds one benefit row: its text, an icon value, and whether it is included, which defaults to
 * false.
 */
package com.norlaria.base.ui.adapters

data class BenefitUpgrade(
    val description: String,
    val icon: Int,
    val hasBenefit: Boolean = false,
)
