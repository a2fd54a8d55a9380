/*
 * Course entry with an id, a name and a nested category holding its own id and name.
 */
package com.norlaria.profile.impl.data.entities.responses

data class MyCourseResponse(
    val id: Int,
    val name: String,
    val category: CategoryResponse,
) {
    data class CategoryResponse(
        val id: Int,
        val name: String,
    )
}
