/*
 * Gson-mapped wallet transaction: its amount, its type code and an optional description.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class WalletTransactionResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("value")
    val value: Double,
    @SerializedName("type")
    val type: String,
    @SerializedName("description")
    val description: String?,
)
