/*
 * Holds one reply and its nested replies, forming a tree through the replies list.
 */
package com.norlaria.courses.impl.viewmodel.model

/**
 * Liked, likes and text are mutable, so editing them in place also changes equality and hash.
 */
data class ReplyContent(val created: String,
                        val id: Long,
                        val isTeacher: Boolean,
                        var liked: Boolean,
                        var likes: Int,
                        val owner: Boolean,
                        var text: String,
                        val user: UserContent?,
                        val replies: List<ReplyContent>,
                        val userStaffCommentator: Boolean,
                        val userStaffName: String?)
