/*
 * Carries a company's id, name and attempt limits from JSON, with the attempt period given both as
 * text and as the numeric attempt_period_seg value.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("attempt_period")
    val attemptPeriod: String,
    @SerializedName("attempt_period_seg")
    val attemptPeriodSeg: Long,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("qty_attempts")
    val qtyAttempts: Int
)
