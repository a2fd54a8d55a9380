/*
 * Loads a page of lottery winners through WinnersUseCase and publishes the loading flags and the
 * result on one LiveData stream.
 */
package com.norlaria.awards.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.awards.impl.viewmodel.usecase.WinnersUseCase
import com.norlaria.base.data.ResultViewState

import kotlinx.coroutines.launch

class WinnersViewModel(private val winnersUseCase: WinnersUseCase): ViewModel() {

    private val _getAllLotteries = MutableLiveData<ResultViewState<WinnersResponse>>()
    val getAllLotteries: LiveData<ResultViewState<WinnersResponse>> = _getAllLotteries

    /**
     * Must be called on the main thread, because it assigns value directly.
     */
    fun getAllLotteries(limit: Int, offset: Int?){
        _getAllLotteries.value = ResultViewState.Loading(true)

        viewModelScope.launch {
            // postValue is delivered later on the main thread, so observers get Loading(false)
            // first and the result last.
            _getAllLotteries.postValue(winnersUseCase.getAllLotteries(limit, offset))
            _getAllLotteries.value = ResultViewState.Loading(false)
        }
    }

}
