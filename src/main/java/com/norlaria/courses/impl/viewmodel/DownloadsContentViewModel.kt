/*
 * Loads a course by id so its downloadable material can be shown, publishing loading flags and the
 * repository's ResultViewState on one LiveData.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

internal class DownloadsContentViewModel(
    private val repository: CoursesRepository
) : ViewModel() {

    private val _getDownloadPdf = MutableLiveData<ResultViewState<ResponseBody>>()
    val getDownloadPdf: LiveData<ResultViewState<ResponseBody>> = _getDownloadPdf

    private val _getDownloadsMaterial = MutableLiveData<ResultViewState<CourseModel>>()
    val getDownloadsMaterialObserver: LiveData<ResultViewState<CourseModel>> =
        _getDownloadsMaterial

    fun getDownloadsMaterial(courseId: Long) {
        _getDownloadsMaterial.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // Uses the general course lookup, so the observer receives the full CourseModel rather
            // than a material-specific type.
            val result = repository.getCourseById(courseId)
            _getDownloadsMaterial.postValue(result)
            // Applied immediately while the posted result arrives on a later main-thread pass, so
            // Loading(false) reaches observers before the course does.
            _getDownloadsMaterial.value = ResultViewState.Loading(false)
        }
    }

}
