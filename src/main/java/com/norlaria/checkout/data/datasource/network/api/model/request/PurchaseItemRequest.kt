/*
 * Gson body for one purchased item, sent inside the items list of a validation request.
 */
package com.norlaria.checkout.data.datasource.network.api.model.request

import com.google.gson.annotations.SerializedName

data class PurchaseItemRequest(
    @SerializedName("product_id") val productId: String,
    @SerializedName("price_type") val priceType: String,
    @SerializedName("product_type") val productType: String
)
