/*
 * Gson model for enrollment progress: total and completed counts as integers, plus progress as a
 * Double.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class EnrollmentModulesResponse(

    @SerializedName("total")
    val total: Int,

    @SerializedName("completed")
    val completed: Int,

    @SerializedName("progress")
    val progress: Double,
)
