/*
 * Holds one video comment and its reply state. The companion's transformResponse builds it from a
 * CommentVideoResponse, mapping the author through UserCommentModel and formatting the creation
 * date with formatDateAgo. Mutable fields such as comment, replies, likes, liked and showReplies
 * can be changed in place on an existing instance. Equality and hashing depend only on id.
 */
package com.norlaria.video.impl.viewmodel.model

import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.video.impl.data.response.CommentVideoResponse

import java.util.ArrayList

/**
 * Estructura con la información de un comentario de un video
 *
 */
data class CommentVideoModel(
    val id: Int = -1,
    val userCommentModel: UserCommentModel = UserCommentModel(),
    var comment: String = "",
    val commentTime: String = "",
    val commentTimeAgo: String = "",
    var replies: Int = 0,
    var likes: Int = 0,
    var liked: Boolean = false,

    val commentsReplies: MutableList<RepliedCommentVideoModel> = ArrayList(),
    var showReplies: Boolean = false
) {
    companion object {

        /**
         * Transforma una respuesta de un comentario a un modelo conocido por la UI
         *
         * @param comment Respuesta a ser transformada
         * @return Modelo de datos esperado por la UI
         */
        fun transformResponse(comment: CommentVideoResponse): CommentVideoModel {
            // Sets only id, user, text, commentTimeAgo, replies, likes and liked. commentTime,
            // commentsReplies and showReplies keep their defaults.
            return CommentVideoModel(
                comment.id,
                UserCommentModel.transformResponse(comment.user),
                comment.text,
                commentTimeAgo = comment.created.formatDateAgo(),
                replies = comment.replies,
                likes = comment.likes,
                liked = comment.liked
            )
        }

    }

    /**
     * Because the hash is just id, two comments with id 7 hash alike even if their likes are 3 and
     * 5.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        // For another CommentVideoModel, hashCode returns its id, so equal hash codes here mean
        // equal ids.
        if (other !is CommentVideoModel)
            return false
        if (hashCode() == other.hashCode())
            return true
        return id == other.id
    }
}
