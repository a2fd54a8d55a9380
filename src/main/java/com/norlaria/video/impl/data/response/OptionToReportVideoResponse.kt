/*
 * Gson maps each JSON report option to its id, description text and active flag.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class OptionToReportVideoResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("active") val active:Boolean
)
