/*
 * Groups courses under a named section; the mutable showCourses flag starts false.
 */
package com.norlaria.profile.impl.viewmodel.model

data class NewCourseSectionModel (
    val name: String,
    val courses: List<Course>,
    var showCourses: Boolean = false
)
