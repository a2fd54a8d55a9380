/*
 * Loads the specialization list directly from SpecializationsRepository and exposes it as
 * ResultViewState LiveData. Callers observe getSpecializations, then call the function of the same
 * name to start a fetch.
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.data.repository.SpecializationsRepository
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

import kotlinx.coroutines.launch

internal class SpecializationsViewModel(private val repository: SpecializationsRepository) : ViewModel() {

    private val _getSpecializations: MutableLiveData<ResultViewState<List<SpecializationModel>>> = MutableLiveData()
    val getSpecializations: LiveData<ResultViewState<List<SpecializationModel>>> = _getSpecializations


    fun getSpecializations() {
        _getSpecializations.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // The posted result is dispatched after the Loading(false) set on the next line, so
            // observers get Loading(false) first.
            _getSpecializations.postValue(repository.getSpecializations())
            _getSpecializations.value = ResultViewState.Loading(false)
        }
    }

}
