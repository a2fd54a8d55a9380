/*
 * Loads the current user's lottery awards through the use case and publishes them as view state in
 * one LiveData that the screen observes.
 */
package com.norlaria.awards.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.awards.impl.viewmodel.model.AwardsModel
import com.norlaria.awards.impl.viewmodel.usecase.AwardsUseCase
import com.norlaria.base.data.ResultViewState

import kotlinx.coroutines.launch

class PointsAndAwardsViewModel(
    private val useCase: AwardsUseCase
) : ViewModel() {

    private val _getAwards = MutableLiveData<ResultViewState<AwardsModel>>()
    val getAwards: LiveData<ResultViewState<AwardsModel>> = _getAwards

    fun getAwards() {
        _getAwards.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue queues the result on the main thread, but the next setValue applies at
            // once, so observers see Loading(true), then Loading(false), then the result.
            _getAwards.postValue(useCase.getLotteryForUser())
            _getAwards.value = ResultViewState.Loading(false)
        }
    }

}
