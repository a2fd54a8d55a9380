/*
 * Names one product to buy; priceType is "S" unless a caller passes another value.
 */
package com.norlaria.checkout.domain.entity

data class PurchaseItem(
    val productId: String,
    val productType: String,
    val priceType: String = "S"
)
