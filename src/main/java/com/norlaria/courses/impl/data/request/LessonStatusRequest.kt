/*
 * Body of the lesson status call: complete true marks the lesson completed, false only marks it as
 * started (the current lesson).
 */
package com.norlaria.courses.impl.data.request

import com.google.gson.annotations.SerializedName

data class LessonStatusRequest(
    @SerializedName("complete")
    val complete: Boolean = true
)
