/*
 * One points rule from the server: how many points an action gives and its description.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName

data class RuleResponse(
    @SerializedName(value = "points")
    val points: Int,

    @SerializedName(value = "text")
    val text: String
)
