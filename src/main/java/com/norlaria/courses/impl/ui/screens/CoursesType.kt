/*
 * Lists the three course categories, each paired with its Spanish display label.
 */
package com.norlaria.courses.impl.ui.screens

enum class CoursesType(val value: String) {
    Courses("Cursos"),
    Specializations("Especializaciones"),
    FreeCourses("Cursos gratis"),
}
