/*
 * Gson-mapped page of wallet transactions, where next and previous may be null.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class WalletTransactionsPaginationResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<WalletTransactionResponse>,
)
