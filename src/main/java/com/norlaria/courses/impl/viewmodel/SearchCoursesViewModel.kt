/*
 * Loads the course and specialization category lists from the repository and exposes each to the
 * UI as LiveData of ResultViewState. Each public method launches a coroutine in viewModelScope, so
 * the work is cancelled when the view model is cleared. Each method surrounds its repository call
 * with Loading(true) and Loading(false) on the same LiveData. The two loaders share no state and
 * can run in any order.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import kotlinx.coroutines.launch

class SearchCoursesViewModel(
    private val searchCourseRepository: SearchRepository,
): ViewModel() {

    /**
     * Only this class writes this mutable backing field, and observers get it as the read-only
     * getCategoriesCourses. Kotlin lets the property and the function of the same name coexist.
     */
    private val _getCategoriesCourses = MutableLiveData<ResultViewState<List<CategoryModel>>>()
    val getCategoriesCourses: LiveData<ResultViewState<List<CategoryModel>>>
        get() = _getCategoriesCourses

    private val _getCategoriesSpecializations = MutableLiveData<ResultViewState<List<CategoryModel>>>()
    val getCategoriesSpecializations: LiveData<ResultViewState<List<CategoryModel>>>
        get() = _getCategoriesSpecializations


    fun getCategoriesCourses() {
        viewModelScope.launch {
            _getCategoriesCourses.value = ResultViewState.Loading(true)
            _getCategoriesCourses.postValue(searchCourseRepository.getCategoriesCourses())
            _getCategoriesCourses.value = ResultViewState.Loading(false)
        }

    }

    fun getCategoriesSpecializations() {
        viewModelScope.launch {
            _getCategoriesSpecializations.value = ResultViewState.Loading(true)
            _getCategoriesSpecializations.postValue(searchCourseRepository.getCategoriesSpecialization())
            _getCategoriesSpecializations.value = ResultViewState.Loading(false)
        }
    }
}
