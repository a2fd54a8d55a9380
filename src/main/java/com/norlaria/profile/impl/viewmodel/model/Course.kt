/*
 * Plain holder for a course's id, name, slug and a required Category.
 */
package com.norlaria.profile.impl.viewmodel.model

data class Course(
    val id: Long,
    val name: String,
    val slug: String,
    val category: Category,
)
