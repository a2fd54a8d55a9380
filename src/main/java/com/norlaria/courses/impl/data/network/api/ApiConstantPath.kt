/*
 * Compile-time path segments shared by the API interfaces, so they can appear inside annotation
 * strings.
 */
package com.norlaria.courses.impl.data.network.api

object ApiConstantPath {
    const val COUNTRY = "PE"
    const val COURSES = "courses"
    const val PATH_CATEGORIES: String = "categories"
    const val SPECIALIZATION = "specialization"
    const val STUDENTS: String = "students"
}
