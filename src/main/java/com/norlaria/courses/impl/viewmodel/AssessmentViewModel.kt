/*
 * Loads one course's detail for an assessment screen through the repository. It publishes loading
 * flags and the repository's ResultViewState on a single LiveData that the screen observes.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.AssessmentRepository
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import kotlinx.coroutines.launch

internal class AssessmentViewModel(
    private val repository: AssessmentRepository
) : ViewModel() {

    private val _getCourseDetail = MutableLiveData<ResultViewState<CourseDetailModel>>()
    val getCourseDetail: LiveData<ResultViewState<CourseDetailModel>> = _getCourseDetail

    fun getCourseDetail(idCourse: Long) {
        _getCourseDetail.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = repository.getCourseDetail(idCourse)
            _getCourseDetail.postValue(result)
            // postValue delivers on a later main-thread pass, while this setValue applies at once,
            // so observers see Loading(false) before the result arrives.
            _getCourseDetail.value = ResultViewState.Loading(false)
        }
    }

}
