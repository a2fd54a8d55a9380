/*
 * A past lottery in the list: its name and the link to watch it. The no-argument form serves as
 * the loading row.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName

data class NewWinnerResponse(
    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "link")
    val link: String? = null
)
