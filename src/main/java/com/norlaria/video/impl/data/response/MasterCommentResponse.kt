/*
 * Gson decodes a comment page into this class: the JSON key "results" fills listComments, and next
 * and previous may be null.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class MasterCommentResponse (
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val listComments: List<CommentVideoResponse>
)
