/*
 * Gson-mapped medal details, where name, description and image are declared non-null, while both
 * ranking bounds and the ranking label may be absent.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class MedalResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("ranking_low")
    val rankingLow: Int?,
    @SerializedName("ranking_top")
    val rankingTop: Int?,
    @SerializedName("ranking")
    val ranking: String?,
)
