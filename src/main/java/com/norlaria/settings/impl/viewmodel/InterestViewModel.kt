/*
 * Loads and saves user interests through InterestUseCase. Each operation has its own LiveData, so
 * a load and a save in progress at the same time never overwrite each other's state. Each method
 * sets Loading synchronously, then posts the use case result from a coroutine.
 */
package com.norlaria.settings.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.settings.impl.viewmodel.model.InterestModel
import com.norlaria.settings.impl.viewmodel.usecase.InterestUseCase

import kotlinx.coroutines.launch

internal class InterestViewModel(private val useCase: InterestUseCase) : ViewModel() {

    private val _getInterests = MutableLiveData<ResultViewState<List<InterestModel>>>()
    val getInterests: LiveData<ResultViewState<List<InterestModel>>>
        get() = _getInterests

    private val _save = MutableLiveData<ResultViewState<Unit>>()
    val saveInterests: LiveData<ResultViewState<Unit>>
        get() = _save

    fun getInterests() {
        _getInterests.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getInterests.postValue(useCase.getInterests())
        }
    }

    /**
     * The pairs in listSelected go to the use case as given; an empty list is neither filtered nor
     * rejected here.
     */
    fun saveInterests(listSelected: List<Pair<Int, String>>) {
        _save.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _save.postValue(useCase.saveInterests(listSelected))
        }
    }

}
