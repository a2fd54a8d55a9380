/*
 * Gson model of a profile holding its id, its user and an optional list of company links.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName
import com.norlaria.onboarding.data.response.UserResponse

data class ProfileResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("user") val user: UserResponse,
    @SerializedName("companies") val companies: List<CompaniesResponse>?,
)
