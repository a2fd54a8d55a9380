/*
 * Gson-mapped JSON comment on a video that nests its author as a UserCommentResponse.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class CommentVideoResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("owner")
    val owner: Boolean,
    @SerializedName("user")
    val user: UserCommentResponse,
    @SerializedName("replies")
    val replies: Int,
    @SerializedName("likes")
    val likes: Int,
    @SerializedName("liked")
    val liked: Boolean
)
