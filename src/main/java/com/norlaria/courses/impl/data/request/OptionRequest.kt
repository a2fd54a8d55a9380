/*
 * Body of an exam answer: the id of the option picked.
 */
package com.norlaria.courses.impl.data.request

import com.google.gson.annotations.SerializedName

data class OptionRequest(
    @SerializedName("option_id")
    val optionId: Long
)
