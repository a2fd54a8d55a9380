/*
 * One page of CommentVideoModel items with a count and nullable next and previous values.
 */
package com.norlaria.video.impl.viewmodel.model

data class MasterCommentVideoModel(
    val count: Int,
    val next: String?,
    val previous: String?,
    val list: List<CommentVideoModel>
)
