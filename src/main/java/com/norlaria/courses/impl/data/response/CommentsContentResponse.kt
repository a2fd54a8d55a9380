/*
 * Maps one comment from JSON through Gson, with like counts, ownership and staff flags, and nested
 * user and reply objects built from their own response classes.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only replies and userStaffName are declared nullable, so a comment may arrive without a reply
 * list or a staff name.
 */
data class CommentsContentResponse(
    @SerializedName("created") val created: String,
    @SerializedName("id") val id: Long,
    @SerializedName("is_question") val isQuestion: Boolean,
    @SerializedName("is_teacher") val isTeacher: Boolean,
    @SerializedName("liked") val liked: Boolean,
    @SerializedName("likes") val likes: Int,
    @SerializedName("owner") val owner: Boolean,
    @SerializedName("replies") val replies: List<ReplyContentResponse>?,
    @SerializedName("text") val text: String,
    @SerializedName("user") val user: UserContentResponse,
    @SerializedName("user_staff_commentator") val userStaffCommentator: Boolean,
    @SerializedName("user_staff_name") val userStaffName: String?,
)
