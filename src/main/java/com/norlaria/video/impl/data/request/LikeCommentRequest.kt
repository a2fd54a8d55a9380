/*
 * Gson-mapped JSON body that pairs a comment id with its integer liked value.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class LikeCommentRequest(
    @SerializedName("comment_id")
    val idComment: Int,
    @SerializedName("liked")
    val liked: Int
)
