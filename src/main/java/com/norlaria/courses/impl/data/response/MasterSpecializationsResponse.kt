/*
 * Gson model for one page of the student's specializations dashboard.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class MasterSpecializationsResponse(
    @SerializedName("count")
    val count: Int,

    @SerializedName("results")
    val specializations: List<SpecializationResponse>
)
