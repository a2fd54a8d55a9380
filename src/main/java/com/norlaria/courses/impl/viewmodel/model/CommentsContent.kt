/*
 * One comment with its author, like state, staff markers and replies; replies may be null rather
 * than an empty list.
 */
package com.norlaria.courses.impl.viewmodel.model

data class CommentsContent(
    val created: String,
    val id: Long,
    val isQuestion: Boolean,
    val isTeacher: Boolean,
    val liked: Boolean,
    val likes: Int,
    val owner: Boolean,
    val replies: MutableList<ReplyContent>?,
    val text: String,
    val user: UserContent,
    val userStaffCommentator: Boolean,
    val userStaffName: String?
)
