/*
 * Gson-mapped JSON author of a video comment.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; the name fields, username and profile image may be null. It has the same
 * fields as UserVideOwnerResponse, without alreadyFollow.
 */
data class UserCommentResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("image_profile") val imageProfile: String?
)
