/*
 * Function object that maps a course filter option to its name property.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.courses.impl.viewmodel.model.FilterOptionCourse

internal object FilterOptionName : (FilterOptionCourse) -> String {
    override fun invoke(option: FilterOptionCourse): String = option.name
}
