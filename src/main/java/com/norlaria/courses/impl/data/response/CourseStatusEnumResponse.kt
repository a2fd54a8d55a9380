/*
 * Gson maps the single-letter status codes in the JSON to these course status constants.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

enum class CourseStatusEnumResponse {
    @SerializedName("N")
    NO_INITIATED,
    @SerializedName("P")
    IN_PROGRESS,
    @SerializedName("C")
    COMPLETED
}
