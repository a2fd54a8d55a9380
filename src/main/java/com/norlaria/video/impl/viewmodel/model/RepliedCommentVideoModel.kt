/*
 * A reply to a video comment, built from a CommentVideoResponse, whose equality and hashing depend
 * only on id.
 */
package com.norlaria.video.impl.viewmodel.model

import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.video.impl.data.response.CommentVideoResponse

data class RepliedCommentVideoModel(
    val id: Int = -1,
    val userCommentModel: UserCommentModel = UserCommentModel(),
    var comment: String = "",
    val commentTime: String = "",
    val commentTimeAgo: String = "",
    var replies: Int = 0,
    var likes: Int = 0,
    var liked: Boolean = false
) {
    /**
     * The hash is the id itself, so instances sharing an id, such as the default -1, collide.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (other !is RepliedCommentVideoModel)
            return false

        // Matching hash codes mean matching ids, so this returns true at once.
        if (this.hashCode() == other.hashCode())
            return true

        return this.id == other.id
    }

    companion object {
        /**
         * Only the relative time is filled, through formatDateAgo, so commentTime keeps its empty
         * default.
         */
        fun transformResponse(comment: CommentVideoResponse): RepliedCommentVideoModel =
            RepliedCommentVideoModel(
                id = comment.id,
                userCommentModel = UserCommentModel.transformResponse(comment.user),
                comment = comment.text,
                commentTimeAgo = comment.created.formatDateAgo(),
                replies = comment.replies,
                likes = comment.likes,
                liked = comment.liked
            )
    }
}
