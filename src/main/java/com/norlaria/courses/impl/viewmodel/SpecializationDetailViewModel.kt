/*
 * Fetches one specialization by its slug through the use case and publishes the result to
 * getSpecialization observers as a ResultViewState. Loading(true) is set before the coroutine
 * starts, so observers see it at once on the calling thread. The result and Loading(false) follow
 * inside viewModelScope.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import com.norlaria.courses.impl.viewmodel.usecase.SpecializationDetailUseCase
import kotlinx.coroutines.launch

class SpecializationDetailViewModel(
    private val useCase: SpecializationDetailUseCase
) : ViewModel() {

    private val _getSpecialization = MutableLiveData<ResultViewState<SpecializationModel>>()
    val getSpecialization: LiveData<ResultViewState<SpecializationModel>>
        get() = _getSpecialization


    fun getSpecialization(slugSpecialization: String) {
        _getSpecialization.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getSpecialization.postValue(useCase.getSpecializationCourses(slugSpecialization))
            _getSpecialization.value = ResultViewState.Loading(false)
        }
    }
}
