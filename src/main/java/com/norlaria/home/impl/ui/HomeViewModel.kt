/*
 * Exposes home content and the user's ranking position to the UI as LiveData of ResultViewState.
 * Each load method launches in viewModelScope, posts Loading(true), awaits its use case, posts
 * Loading(false) and then the result. Observers therefore always see loading end before the data
 * arrives. The ranking request is keyed by the company ID of the stored session user.
 */
package com.norlaria.home.impl.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Home
import com.norlaria.home.impl.core.usecase.GetHomeDataUseCase
import com.norlaria.home.impl.core.usecase.GetRanking
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.launch

class HomeViewModel(
    val sessionRepository: SessionRepository,
    val getHomeDataUseCase: GetHomeDataUseCase,
    private val getRankingUseCase: GetRanking
) : ViewModel() {

    private val _homeData = MutableLiveData<ResultViewState<Home>?>()
    val homeData: LiveData<ResultViewState<Home>?> = _homeData
    private val _getRanking = MutableLiveData<ResultViewState<MyPositionAtRankingResponse>?>()
    val getRanking: LiveData<ResultViewState<MyPositionAtRankingResponse>?> = _getRanking
    /**
     * Returns true as soon as any ranking state has been posted, including Loading, so it depends
     * on loadRanking having been called first.
     */
    fun isLogged() = getRanking.value != null
    fun getUser(): UserEntity? {
        return sessionRepository.getUser()
    }

    fun loadHomeData() {
        viewModelScope.launch {
            _homeData.value = ResultViewState.Loading(true)
            val result = getHomeDataUseCase()
            _homeData.value = ResultViewState.Loading(false)
            _homeData.value = result
        }
    }

    fun loadRanking() {
        viewModelScope.launch {
            _getRanking.value = ResultViewState.Loading(true)
            val result: ResultViewState<MyPositionAtRankingResponse>? =
                getRankingUseCase.invoke(getUser()?.companyID)
            _getRanking.value = ResultViewState.Loading(false)
            _getRanking.value = result
        }
    }


}
