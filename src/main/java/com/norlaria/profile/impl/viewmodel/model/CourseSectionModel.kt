/*
 * Named group of courses whose showCourses flag is mutable and starts false.
 */
package com.norlaria.profile.impl.viewmodel.model

data class CourseSectionModel(
    val name: String,
    val courses: List<CourseProfileModel>,
    var showCourses: Boolean = false,
)
