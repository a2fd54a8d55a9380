/*
 * Declares a single callback telling an implementer that the main courses fragment has become
 * visible.
 */
package com.norlaria.courses.impl.ui.fragments

interface OnCoursesListener {

    fun onCoursesMainFragmentVisible()

}
