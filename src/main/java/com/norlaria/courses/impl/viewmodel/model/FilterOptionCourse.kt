/*
 * Defines fixed label-and-code option lists for three course filters: progress state, enrollment
 * and course source. Each list starts with an option whose code is empty. Two of the lists use
 * "true" and "false" as codes.
 */
package com.norlaria.courses.impl.viewmodel.model

data class FilterOptionCourse(val name: String, val code: String) {
    companion object {
        val states = listOf(
            FilterOptionCourse("Todos", ""),
            FilterOptionCourse("En progreso", "P"),
            FilterOptionCourse("Sin Empezar", "N"),
            FilterOptionCourse("Finalizados", "C"),
        )
        val enrollments = listOf(
            FilterOptionCourse("Ver asignados y libres", ""),
            FilterOptionCourse("Asignado", "true"),
            FilterOptionCourse("Libre", "false"),
        )
        val typeCourses = listOf(
            FilterOptionCourse("Ver cursos propios y de Cursalia", ""),
            FilterOptionCourse("Cursos Cursalia", "true"),
            FilterOptionCourse("Cursos propios", "false"),
        )
    }
}
