/*
 * Gson model for one page of course comments: the total count, next and previous page references
 * (both nullable) and a nullable list of comments.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CommentsContentPaginationResponse(
    @SerializedName("count")
    val count: Int,

    @SerializedName("next")
    val next: String?,

    @SerializedName("previous")
    val previous: String?,

    @SerializedName("results")
    val results: List<CommentsContentResponse>?
)
