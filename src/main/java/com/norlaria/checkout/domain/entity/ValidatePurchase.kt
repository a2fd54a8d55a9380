/*
 * Purchase details sent for validation; currency is a var that ValidatePurchaseUseCase overwrites.
 */
package com.norlaria.checkout.domain.entity

data class ValidatePurchase(
    val purchaseToken: String,
    val productSku: String,
    val amount: String,
    var currency: String = "PEN",
    val items: List<PurchaseItem>
)
