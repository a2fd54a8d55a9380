/*
 * Fetches Points from PointsRepository inside viewModelScope and publishes the returned
 * ResultViewState through read-only LiveData that the fragment observes.
 */
package com.norlaria.home.impl.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Points
import com.norlaria.home.impl.data.repository.PointsRepository
import kotlinx.coroutines.launch

class PointsViewModel(
    private val repository: PointsRepository
) : ViewModel() {
    private val _pointsData = MutableLiveData<ResultViewState<Points>>()
    val pointsData: LiveData<ResultViewState<Points>> = _pointsData

    fun fetchPointsData() {
        viewModelScope.launch {
                // Setting value directly needs the main thread, which viewModelScope uses; each
                // call starts a new coroutine that overwrites the value when it finishes.
                _pointsData.value = repository.getPoints()
        }
    }
}
