/*
 * Holds one premium award product, its stock quantity and the list of winners who received it.
 */
package com.norlaria.awards.impl.viewmodel.model

data class ProductPremiumAwardModel(
    val idProductAward: Int,
    val nameProduct: String,
    val description: String,
    val image: String,
    val quantity: Int,
    val winners: List<WinnerAwardModel>
)
