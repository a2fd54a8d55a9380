/*
 * One page of category entries with its total count and next and previous page references.
 */
package com.norlaria.courses.impl.viewmodel.model.search

data class PaginationCategorySmallModel(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<CategorySmallModel>?
)
