/*
 * One page of replies to a video comment, holding the total count and nullable next and previous
 * strings.
 */
package com.norlaria.video.impl.viewmodel.model

data class MasterRepliesOfCommentVideoModel(
    val idVideo: Int,
    val idComment: Int,
    val count: Int,
    val next: String?,
    val previous: String?,
    val list: List<RepliedCommentVideoModel>
)
