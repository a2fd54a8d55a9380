/*
 * Gson model of module progress; every field is null when its JSON key is missing.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName

data class ModuleProgressRaw(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("completed")
    val completed: Int?,
    @SerializedName("progress")
    val progress: Double?,
)
