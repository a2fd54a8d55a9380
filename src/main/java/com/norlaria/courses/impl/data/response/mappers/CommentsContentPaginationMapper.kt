/*
 * Maps a page of comments, keeping count and the next and previous links as given and converting
 * each result with CommentContentMapper.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CommentsContentPaginationResponse
import com.norlaria.courses.impl.viewmodel.model.CommentsContentPagination

object CommentsContentPaginationMapper {
    /**
     * A null results list stays null instead of becoming empty.
     */
    fun mapper(data: CommentsContentPaginationResponse): CommentsContentPagination {
        return CommentsContentPagination(
            count = data.count,
            next = data.next,
            previous = data.previous,
            results = data.results?.map { CommentContentMapper.mapper(it) }
        )
    }
}
