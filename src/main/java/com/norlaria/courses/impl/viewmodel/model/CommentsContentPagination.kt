/*
 * One page of comments: total count, neighbouring page links and nullable results.
 */
package com.norlaria.courses.impl.viewmodel.model

data class CommentsContentPagination(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<CommentsContent>?
)
