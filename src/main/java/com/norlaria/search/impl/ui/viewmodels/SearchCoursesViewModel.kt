/*
 * Runs a course search for a query and exposes the outcome as observable view state. A loading
 * marker is set synchronously first, then the use case's ResultViewState replaces it when the
 * coroutine finishes.
 */
package com.norlaria.search.impl.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.search.impl.ui.models.CourseGroupModel
import com.norlaria.search.impl.ui.usecase.SearchCoursesUseCase
import kotlinx.coroutines.launch

internal class SearchCoursesViewModel(private val searchCoursesUseCase: SearchCoursesUseCase) : ViewModel() {

    private val _state: MutableLiveData<ResultViewState<List<CourseGroupModel>>> = MutableLiveData()
    val state: LiveData<ResultViewState<List<CourseGroupModel>>> = _state

    fun searchCourse(query: String) {
        _state.value = ResultViewState.Loading(true)
        // Overlapping calls are not cancelled, so whichever result posts last is what observers
        // keep.
        viewModelScope.launch {
            _state.postValue(searchCoursesUseCase.searchCourses(query))
        }
    }
}
