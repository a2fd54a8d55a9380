/*
 * Holds app-wide course and specialization counts, starting from built-in defaults and changed
 * only through updateCounts.
 */
package com.norlaria.session.impl.datasource

object NorlariaSharedInfo {
    var numberCourses: Int = 650
        private set

    var numberSpecializations: Int = 60
        private set

    fun updateCounts(courses: Int, specializations: Int) {
        numberCourses = courses
        numberSpecializations = specializations
    }
}
