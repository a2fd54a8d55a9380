/*
 * A specialization read by Gson through the serialized names, plus a mutable isChecked flag with
 * no annotation.
 */
package com.norlaria.video.impl.viewmodel.model

import com.google.gson.annotations.SerializedName

data class SpecializationModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    var isChecked: Boolean
)
