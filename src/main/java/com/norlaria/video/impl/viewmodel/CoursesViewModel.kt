/*
 * Fetches the course list from CoursesRepository and exposes it through getCourses. Each
 * getCourses() call emits Loading(true), then the repository result and Loading(false).
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.data.repository.CoursesRepository
import com.norlaria.video.impl.viewmodel.model.CourseModel
import kotlinx.coroutines.launch

class CoursesViewModel(private val repository: CoursesRepository) : ViewModel() {

    private val _getCourses = MutableLiveData<ResultViewState<List<CourseModel>>>()
    val getCourses: LiveData<ResultViewState<List<CourseModel>>>
        get() = _getCourses

    fun getCourses() {
        // This is a synchronous setValue, so the caller must be on the main thread.
        _getCourses.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // The posted result is queued for the main thread. The Loading(false) set on the next
            // line is dispatched first, and the result then replaces it.
            _getCourses.postValue(repository.getCourses())
            _getCourses.value = ResultViewState.Loading(false)
        }
    }
}
