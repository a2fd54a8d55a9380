/*
 * Exposes profile, ranking position, follow, block, login and logout state to the UI through two
 * parallel channels: LiveData carrying ResultViewState for view-based screens, and StateFlow
 * carrying bare data for Compose. Each public method launches one coroutine on viewModelScope,
 * calls ProfileUseCase or LogoutUseCase, and writes the outcome into its own backing holder. The
 * LiveData methods publish Loading(true), then the use-case result, then Loading(false). The
 * Compose methods keep only successful data. The only state shared between methods is the Compose
 * profile: followUserCompose rewrites it in place, so getProfileCompose must have loaded it first.
 */
package com.norlaria.profile.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.auth.impl.viewmodel.usecase.LogoutUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.profile.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.profile.impl.viewmodel.model.ProfileModel
import com.norlaria.profile.impl.viewmodel.usecase.ProfileUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val useCase: ProfileUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    private val _isLogged = MutableLiveData<Boolean>()
    val isLogged: LiveData<Boolean> = _isLogged

    /**
     * The Pair is stored exactly as useCase.getProfile returns it, and nothing in this class reads
     * its Boolean.
     */
    private val _getProfile= MutableLiveData<ResultViewState<Pair<ProfileModel, Boolean>>>()
    val getProfile: LiveData<ResultViewState<Pair<ProfileModel, Boolean>>> = _getProfile

    private val _getMyPositionAtRanking = MutableLiveData<ResultViewState<MyPositionAtRanking>>()
    val getMyPositionAtRanking: LiveData<ResultViewState<MyPositionAtRanking>> = _getMyPositionAtRanking

    // Usando StateFlow para Jetpack Compose por progresso
    private val _getProfileCompose = MutableStateFlow<Pair<ProfileModel, Boolean>?>(null)
    val getProfileCompose: StateFlow<Pair<ProfileModel, Boolean>?> = _getProfileCompose

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _myPositionAtRanking = MutableStateFlow<MyPositionAtRanking?>(null)
    val myPositionAtRanking: StateFlow<MyPositionAtRanking?> = _myPositionAtRanking

    private val _isLoggedCompose = MutableStateFlow(false)
    /**
     * Starts at false and keeps that value until the first isLoggedCompose call completes, even if
     * the user is logged in.
     */
    val isLoggedCompose: StateFlow<Boolean> = _isLoggedCompose

    fun isLoggedCompose() {
        viewModelScope.launch { _isLoggedCompose.value = useCase.isLogged() }
    }

    fun isLogged() {
        viewModelScope.launch { _isLogged.postValue(useCase.isLogged()) }
    }

    /**
     * idUser is forwarded unchanged, null included, so ProfileUseCase decides what each value
     * selects.
     */
    fun getProfile(idUser: Long? = null) {
        // This is set synchronously before the coroutine starts, so Loading(true) is published
        // before the use case is invoked.
        _getProfile.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue hands the result to the main looper, while the setValue on the next line
            // applies at once, so observers receive Loading(false) first and the result after it.
            _getProfile.postValue(useCase.getProfile(idUser))
            _getProfile.value = ResultViewState.Loading(false)
        }
    }

    fun getProfileCompose(idUser: Long? = null) {
        viewModelScope.launch {
            try {
                _loading.value = true
                when (val result = useCase.getProfile(idUser)) {
                    is ResultViewState.Success -> {
                        _getProfileCompose.value = result.data
                    }
                    is ResultViewState.Error -> {
                        // Manejar error se necessário
                    }
                    is ResultViewState.Loading -> {
                    }
                }
            } catch (e: Exception) {
                // Manejar exceção se necessário
            } finally {
                // Because this runs in finally, loading returns to false whether the call
                // succeeds, yields Error or throws.
                _loading.value = false
            }
        }
    }

    fun getMyPositionAtRankingCompose() {
        viewModelScope.launch {
            try {
                // Only a Success result changes myPositionAtRanking, and any previous position
                // stays otherwise. No loading flag is raised here.
                when (val result = useCase.getMyPositionAtRanking()) {
                    is ResultViewState.Success -> {
                        _myPositionAtRanking.value = result.data
                    }
                    is ResultViewState.Error -> {
                        // Manejar error se necessário
                    }
                    is ResultViewState.Loading -> {
                    }
                }
            } catch (e: Exception) {
                // Manejar exceção se necessário
            }
        }
    }

    fun getMyPositionAtRanking() {
        _getMyPositionAtRanking.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getMyPositionAtRanking.postValue(useCase.getMyPositionAtRanking())
            _getMyPositionAtRanking.value = ResultViewState.Loading(false)
        }
    }

    private val _followUser= MutableLiveData<ResultViewState<Unit>>()
    val followUser: LiveData<ResultViewState<Unit>> = _followUser

    fun followUser(idUser: Long, follow: Boolean) {
        _followUser.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _followUser.postValue(useCase.follow(idUser, follow))
            _followUser.value = ResultViewState.Loading(false)
        }
    }

    fun followUserCompose(idUser: Long, follow: Boolean) {
        viewModelScope.launch {
            try {
                when (val result = useCase.follow(idUser, follow)) {
                    is ResultViewState.Success -> {
                        // Atualizar o estado local baseado no resultado
                        val currentProfile = _getProfileCompose.value
                        // If no Compose profile is loaded yet, the follow request still reaches
                        // the use case, but the local state stays null.
                        if (currentProfile != null) {
                            // For example, a profile with alreadyFollow = false and follow =
                            // true becomes a copy with true, and the Pair's Boolean is kept.
                            // Collectors therefore see the change without the profile being
                            // reloaded.
                            val updatedProfile = currentProfile.first.copy(alreadyFollow = follow)
                            _getProfileCompose.value = Pair(updatedProfile, currentProfile.second)
                        }
                    }
                    is ResultViewState.Error -> {
                        // Manejar error se necessário
                    }
                    is ResultViewState.Loading -> {
                    }
                }
            } catch (e: Exception) {
                // Manejar exceção se necessário
            }
        }
    }

    private val _onLogout = SingleLiveEvent<Unit>()
    val onLogoutObserver: LiveData<Unit> = _onLogout

    fun logout() {
        viewModelScope.launch {
            // The event is posted only after logout returns; if logout throws, the coroutine ends
            // without notifying onLogoutObserver.
            logoutUseCase.logout()
            _onLogout.postValue(Unit)
        }
    }

    private val _onBlockUser = MutableLiveData<ResultViewState<Unit>>()
    val blockUser: LiveData<ResultViewState<Unit>> = _onBlockUser

    fun blockUser(idUser: Long) {
        _onBlockUser.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // This uses the same Loading(true), result, Loading(false) sequence as getProfile,
            // with the same delivery order.
            _onBlockUser.postValue(useCase.blockUser(idUser))
            _onBlockUser.value = ResultViewState.Loading(false)
        }
    }

}
