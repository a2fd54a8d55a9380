/*
 * Describes one award product and its winners. Tier, rankingLabel and medal have defaults, so
 * callers may leave them out.
 */
package com.norlaria.awards.impl.viewmodel.model

import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.ZERO

data class ProductAwardModel (
    val idProductAward: Int,
    val nameProduct: String,
    val description: String,
    val image: String,
    val quantity: Int,
    val winners: List<WinnerAwardModel>,
    val tier: Int = Int.ZERO,
    val rankingLabel: String = String.EMPTY,
    val medal: MedalModel? = null
)
