/*
 * Declares paging, posting and replying to course comments, each result wrapped in a
 * ResultViewState.
 */
package com.norlaria.courses.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.CommentsContent
import com.norlaria.courses.impl.viewmodel.model.CommentsContentPagination
import com.norlaria.courses.impl.viewmodel.model.ReplyContent
import kotlin.Pair

interface CommentsContentRepository {
  suspend fun getComments(courseId: Long, offset: Int? = null): ResultViewState<CommentsContentPagination>

  suspend fun sendCommentVideo(
    courseId: Long,
    textComment: String
  ): ResultViewState<CommentsContent>

  /**
   * Takes the whole parent comment rather than an id, and yields it paired with the new reply.
   */
  suspend fun replyComment(
    courseId: Long,
    comment: CommentsContent,
    replyText: String
  ): ResultViewState<Pair<CommentsContent, ReplyContent>>
}
