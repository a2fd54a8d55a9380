/*
 * Decodes the upper-case SALE and RENT keys as SaleResponse; RENT is nullable.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class PricesResponse(
    @SerializedName("SALE")
    val sale: SaleResponse,
    @SerializedName("RENT")
    val rent: SaleResponse?
)
