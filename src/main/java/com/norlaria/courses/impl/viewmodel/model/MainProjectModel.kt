/*
 * Plain data holder for a project linked to a course id, with optional image, instructions and
 * created text.
 */
package com.norlaria.courses.impl.viewmodel.model

data class MainProjectModel(
    val id: Int,
    val name: String,
    val description: String,
    val image: String?,
    val instructions: String?,
    val course: Long,
    val created: String?,
    val modified: String,
)
