/*
 * Loads a user's achievements through the repository and exposes them in two ways: LiveData of
 * ResultViewState wrapped in loading markers for view-based screens, and StateFlows holding the
 * last successful page plus a busy flag for Compose. Every load runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.norlaria.profile.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.profile.impl.data.repository.GetAchievementsRepository
import com.norlaria.profile.impl.viewmodel.model.AchievementsPaginated
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AchievementsViewModel(
    private val sessionRepository: SessionRepository,
    private val getAchievementsRepository: GetAchievementsRepository
) : ViewModel() {

    private val _achievements = MutableLiveData<ResultViewState<AchievementsPaginated>>()
    val achievements: LiveData<ResultViewState<AchievementsPaginated>> = _achievements

    private val _achievementsMore = MutableLiveData<ResultViewState<AchievementsPaginated>>()
    val achievementsMore: LiveData<ResultViewState<AchievementsPaginated>> = _achievementsMore

    private val _achievementsCompose = MutableStateFlow<AchievementsPaginated?>(null)
    val achievementsCompose: StateFlow<AchievementsPaginated?> = _achievementsCompose

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * The session user may be absent, so the nullable id goes through orZero and callers always
     * get a Long.
     */
    fun getMyUserId(): Long = sessionRepository.getUser()?.idUser.orZero()

    fun getAchievements(idUser: Long) {
        _achievements.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue queues the result for the main thread, while the next line sets
            // Loading(false) at once, so observers see Loading(false) before the result arrives.
            _achievements.postValue(getAchievementsRepository.getAchievements(idUser))
            _achievements.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Error and loading results leave achievementsCompose holding the previous page. The loading
     * flag is cleared in finally even when the repository call throws.
     */
    fun getAchievementsCompose(idUser: Long, offset: Int? = null) {
        viewModelScope.launch {
            try {
                _loading.value = true
                val result = getAchievementsRepository.getAchievementsMore(idUser, offset)
                if (result is ResultViewState.Success) {
                    _achievementsCompose.value = result.data
                }
            } catch (ex: Exception) {
                // Errors are ignored; the loading flag is reset below
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Writes to the achievementsMore LiveData, with the same sequence as getAchievements:
     * Loading(true), then Loading(false), then the posted result.
     */
    fun getAchievementsMore(idUser: Long, offset: Int? = null) {
        _achievementsMore.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _achievementsMore.postValue(getAchievementsRepository.getAchievementsMore(idUser, offset))
            _achievementsMore.value = ResultViewState.Loading(false)
        }
    }

}
