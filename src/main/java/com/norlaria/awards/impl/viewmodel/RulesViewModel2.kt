/*
 * Loads the rules model through the use case as soon as the ViewModel is created and keeps it in
 * an observable LiveData.
 */
package com.norlaria.awards.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.awards.impl.viewmodel.model.RulesModel
import com.norlaria.awards.impl.viewmodel.usecase.RulesUseCase
import com.norlaria.base.data.ResultViewState

import kotlinx.coroutines.launch

internal class RulesViewModel2(
    private val rulesUseCase: RulesUseCase
): ViewModel() {
    private val _rulesModel = MutableLiveData<ResultViewState<RulesModel>>()
    val rulesModel: LiveData<ResultViewState<RulesModel>> = _rulesModel


    /**
     * Initialisers run in declaration order, so _rulesModel above is already set here. The
     * setValue inside requires the ViewModel to be constructed on the main thread.
     */
    init {
        getRulesModel()
    }

    fun getRulesModel() {
        _rulesModel.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _rulesModel.postValue(rulesUseCase.getRulesModel())
            _rulesModel.value = ResultViewState.Loading(false)
        }
    }

}
