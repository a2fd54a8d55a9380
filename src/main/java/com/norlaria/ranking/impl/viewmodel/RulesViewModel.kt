/*
 * Publishes the lottery rules as loading and result states, and reports through a callback whether
 * a session user exists.
 */
package com.norlaria.ranking.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.session.impl.repository.SessionRepository

import kotlinx.coroutines.launch

internal class RulesViewModel(
    private val lotteryRepository: LotteryRepository,
    private val session: SessionRepository
) : ViewModel() {

    private val _getRules = MutableLiveData<ResultViewState<List<RuleModel>>>()
    val getRules: LiveData<ResultViewState<List<RuleModel>>> = _getRules

    fun getIsLogged(logged: (Boolean) -> Unit) {
        viewModelScope.launch {
            logged(session.getUser() != null)
        }
    }


    fun getRules() {
        _getRules.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue queues the result on the main thread, so observers receive Loading(false)
            // from the next line first and the rules result after it.
            _getRules.postValue(lotteryRepository.getRules())
            _getRules.value = ResultViewState.Loading(false)
        }
    }
}
