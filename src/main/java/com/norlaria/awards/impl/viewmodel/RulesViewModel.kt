/*
 * Loads the lottery rules from the repository into a LiveData and reports whether a user session
 * exists.
 */
package com.norlaria.awards.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.session.impl.repository.SessionRepository

import kotlinx.coroutines.launch

class RulesViewModel(
    private val lotteryRepository: LotteryRepository,
    internal val session: SessionRepository
): ViewModel() {

    private val _getRules = MutableLiveData<ResultViewState<List<RuleModel>>>()
    val getRules: LiveData<ResultViewState<List<RuleModel>>> = _getRules

    /**
     * Calls the callback with true when the session repository returns a user. Because it runs in
     * viewModelScope, the callback may never be called if the ViewModel is cleared first.
     */
    fun getIsLogged(logged: (Boolean) -> Unit) {
        viewModelScope.launch {
              logged(session.getUser() != null)
        }
    }

    fun getRules() {
        _getRules.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // Observers get Loading(false) before this posted list, because postValue is deferred.
            _getRules.postValue(lotteryRepository.getRules())
            _getRules.value = ResultViewState.Loading(false)
        }
    }

}
