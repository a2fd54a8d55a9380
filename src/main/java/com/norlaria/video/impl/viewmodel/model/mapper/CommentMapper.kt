/*
 * Converts a paged comment response into view models. The public transform copies count, next and
 * previous, then maps each comment. For each one it formats the creation time both as a date and
 * as a relative time, and turns its user into a UserCommentModel. RepliesMapper reuses
 * transformUserComment for reply authors, so both screens show users the same way.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import com.norlaria.base.ui.utils.formatDate
import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.video.impl.data.response.CommentVideoResponse
import com.norlaria.video.impl.data.response.MasterCommentResponse
import com.norlaria.video.impl.data.response.UserCommentResponse
import com.norlaria.video.impl.viewmodel.model.CommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.UserCommentModel

object CommentMapper {
    fun transform(masterCommentResponse: MasterCommentResponse): MasterCommentVideoModel {
        return masterCommentResponse.run {
            MasterCommentVideoModel(
                count = count,
                next = next,
                previous = previous,
                list = transform(listComment = listComments)
            )
        }
    }

    /**
     * This overload is picked through the named argument listComment. It keeps the list's order
     * and size, so an empty response gives an empty list.
     */
    private fun transform(listComment: List<CommentVideoResponse>): List<CommentVideoModel> {

        return listComment.map {
            CommentVideoModel(
                id = it.id,
                userCommentModel = transformUserComment(it.user),
                comment = it.text,
                commentTime = it.created.formatDate(),
                commentTimeAgo = it.created.formatDateAgo(),
                replies = it.replies,
                likes = it.likes,
                liked = it.liked
            )
        }

    }

    /**
     * Null names, username and image become empty strings, so the UI never receives null text for
     * a comment author.
     */
    fun transformUserComment(userComment: UserCommentResponse): UserCommentModel {
        return userComment.run {
            UserCommentModel(
                id = id,
                firstName = firstName ?: "",
                lastName = lastName ?: "",
                username = username ?: "",
                imageProfile = imageProfile ?: "",
            )
        }
    }
}
