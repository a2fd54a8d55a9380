/*
 * Handles a tapped search option by matching the text in item.first. Courses and Specializations
 * show the category result list, set its heading and ask the view model to load the matching
 * categories. FreeCourses opens the detail screen directly instead.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norlaria.courses.impl.ui.activities.SearchCategoriesDetailActivity
import com.norlaria.courses.impl.viewmodel.SearchCoursesViewModel

internal class SearchOptionClick(
    private val item: Pair<String, Int>,
    private val showCategoriesResult: MutableState<Boolean>,
    private val showCategoriesListResult: MutableState<String>,
    private val viewModel: SearchCoursesViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Any other value matches no branch, so the tap does nothing; item.second is never read.
        when (item.first) {
            CoursesType.Courses.value -> {
                showCategoriesResult.value = true
                showCategoriesListResult.value = "Cursos"
                viewModel.getCategoriesCourses()
            }
            CoursesType.Specializations.value -> {
                showCategoriesResult.value = true
                showCategoriesListResult.value = "Especializaciones"
                viewModel.getCategoriesSpecializations()
            }
            // Passes an empty slug, a false flag and an extra trailing true, unlike the category
            // row's call.
            CoursesType.FreeCourses.value ->
                SearchCategoriesDetailActivity.startActivity(
                    context,
                    "Cursos gratis",
                    false,
                    "",
                    true
                )
        }
    }
}
