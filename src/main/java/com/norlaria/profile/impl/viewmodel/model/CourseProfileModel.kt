/*
 * Course entry for profile sections, with Int ids and its own nested Category type.
 */
package com.norlaria.profile.impl.viewmodel.model

data class CourseProfileModel(
    val id: Int,
    val name: String,
    val category: Category
) {
    data class Category(
        val id: Int,
        val name: String
    )
}
