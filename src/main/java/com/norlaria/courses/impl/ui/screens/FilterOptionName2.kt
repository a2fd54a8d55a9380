/*
 * Behaves like FilterOptionName and returns the filter option's name unchanged.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.courses.impl.viewmodel.model.FilterOptionCourse

internal object FilterOptionName2 : (FilterOptionCourse) -> String {
    override fun invoke(option: FilterOptionCourse): String = option.name
}
