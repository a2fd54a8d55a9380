/*
 * Turns a typed comment response into the CommentsContent view model, handing nested replies to
 * ReplyContentMapper and the author to UserContentMapper.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.courses.impl.data.response.CommentsContentResponse
import com.norlaria.courses.impl.viewmodel.model.CommentsContent

object CommentContentMapper {
    /**
     * created is rewritten through formatDateAgo into relative display text rather than copied.
     * Absent replies stay null; otherwise they become a mutable list in response order.
     * CommentsContentPaginationMapper calls this for each result.
     */
    fun mapper(data: CommentsContentResponse): CommentsContent {
        return CommentsContent(
            created = data.created.formatDateAgo(),
            id = data.id,
            isQuestion = data.isQuestion,
            isTeacher = data.isTeacher,
            liked = data.liked,
            likes = data.likes,
            owner = data.owner,
            replies = data.replies?.map { ReplyContentMapper.mapper(it) }?.toMutableList(),
            text = data.text,
            user = UserContentMapper.mapper(data.user),
            userStaffCommentator = data.userStaffCommentator,
            userStaffName = data.userStaffName
        )
    }
}
