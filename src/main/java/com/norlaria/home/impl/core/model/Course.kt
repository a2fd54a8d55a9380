/*
 * Describes a course with an optional enrollment; only redirectUrl can be reassigned.
 */
package com.norlaria.home.impl.core.model

data class Course(
    val id: Int,
    val name: String,
    val rating: Double,
    val students: Int,
    val image: String,
    var redirectUrl: String,
    val enrollment: Enrollment?
)
