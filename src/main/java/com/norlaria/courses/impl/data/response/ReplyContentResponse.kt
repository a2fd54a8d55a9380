/*
 * Gson decodes a comment reply into this class and recurses through replies, so a thread of any
 * depth becomes a tree of this same type.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only userStaffName is nullable; the staff flag and staff name sit beside user rather than inside
 * it.
 */
data class ReplyContentResponse(
    @SerializedName("created")
    val created : String,
    @SerializedName("id")
    val id : Long,
    @SerializedName("is_teacher")
    val isTeacher : Boolean,
    @SerializedName("liked")
    val liked : Boolean,
    @SerializedName("likes")
    val likes : Int,
    @SerializedName("owner")
    val owner : Boolean,
    @SerializedName("replies")
    val replies : List<ReplyContentResponse>,
    @SerializedName("text")
    val text : String,
    @SerializedName("user")
    val user : UserContentResponse,
    @SerializedName("user_staff_commentator")
    val userStaffCommentator : Boolean,
    @SerializedName("user_staff_name")
    val userStaffName : String?
)
