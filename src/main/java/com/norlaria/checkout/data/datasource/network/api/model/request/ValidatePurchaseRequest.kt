/*
 * Gson body posted to the Google Play validation endpoint, carrying the purchase token, SKU, token
 * type, amount and currency as strings, plus the purchased items.
 */
package com.norlaria.checkout.data.datasource.network.api.model.request

import com.google.gson.annotations.SerializedName

data class ValidatePurchaseRequest(
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("product_sku") val productSku: String,
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("items") val items: List<PurchaseItemRequest>
)
