/*
 * Builds the replies page for one comment. transformRepliesResponse tags the page with the
 * caller's video and comment ids and copies count, next and previous. It then maps each reply with
 * the same date and user conversions that CommentMapper applies to top-level comments.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import com.norlaria.base.ui.utils.formatDate
import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.video.impl.data.response.CommentVideoResponse
import com.norlaria.video.impl.data.response.MasterCommentResponse
import com.norlaria.video.impl.viewmodel.model.MasterRepliesOfCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.RepliedCommentVideoModel

object RepliesMapper {

    /**
     * idVideo and idComment are not in the response, so the caller must pass the ids it requested.
     * They are stored unchanged.
     */
    fun transformRepliesResponse(
        idVideo: Int,
        idComment: Int,
        masterCommentResponse: MasterCommentResponse
    ): MasterRepliesOfCommentVideoModel {
        return masterCommentResponse.run {
            MasterRepliesOfCommentVideoModel(
                idVideo = idVideo,
                idComment = idComment,
                count = count,
                next = next,
                previous = previous,
                list = transformListRepliesToModel(masterCommentResponse.listComments)
            )
        }
    }

    /**
     * Keeps the order of the replies, and copies countReplies for each reply as well.
     */
    private fun transformListRepliesToModel(list: List<CommentVideoResponse>): List<RepliedCommentVideoModel> {
        return list.map {
            RepliedCommentVideoModel(
                id = it.id,
                userCommentModel = CommentMapper.transformUserComment(it.user),
                comment = it.text,
                commentTime = it.created.formatDate(),
                commentTimeAgo = it.created.formatDateAgo(),
                replies = it.replies,
                likes = it.likes,
                liked = it.liked
            )
        }
    }
}
