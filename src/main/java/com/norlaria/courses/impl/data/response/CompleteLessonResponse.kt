/*
 * Reads a single success flag from JSON into the sucess property.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CompleteLessonResponse(
    @SerializedName("success") val sucess: Boolean
)
