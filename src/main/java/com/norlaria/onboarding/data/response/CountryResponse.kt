/*
 * Gson model of the country the backend detects for the caller. The fields are read with type
 * checks and defaults (OnboardRepositoryImpl.getMyCountry), so they stay nullable.
 */
package com.norlaria.onboarding.data.response

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("payment_currency") val paymentCurrency: String?,
    @SerializedName("symbol") val symbol: String?
)
