/*
 * Gson-mapped JSON body whose textComment property is sent under the key text.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class TextCommentRequest(
    @SerializedName("text")
    val textComment: String,
)
