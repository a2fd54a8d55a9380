/*
 * Fetches one page of favorite videos from ProfileRepository by limit and offset. The LiveData
 * path emits ResultViewState values, including loading markers. The StateFlow path keeps the
 * latest successful page and a separate loading flag. The favorites flow starts as null, so
 * collectors see no data until the first Success. Each later Success replaces the page rather than
 * appending to it.
 */
package com.norlaria.profile.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class MyFavoritesViewModel(private val repository: ProfileRepository) : ViewModel() {

    private val _getFavorites = MutableLiveData<ResultViewState<ListNorlariaVideoModel>>()
    val getFavorites: LiveData<ResultViewState<ListNorlariaVideoModel>> = _getFavorites

    private val _favorites = MutableStateFlow<ListNorlariaVideoModel?>(null)
    val favorites: StateFlow<ListNorlariaVideoModel?> = _favorites

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    fun getFavorites(limit: Int, offset: Int?) {
        _getFavorites.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getFavorites.postValue(repository.getFavorites(limit, offset))
            // The posted repository result is delivered after this direct assignment, so it
            // reaches observers last.
            _getFavorites.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Callers that omit limit request ten items; a null offset is passed to the repository
     * unchanged.
     */
    fun getFavoritesCompose(limit: Int = 10, offset: Int?) {
        viewModelScope.launch {
            try {
                _loading.value = true
                val result = repository.getFavorites(limit, offset)
                if (result is ResultViewState.Success) {
                    _favorites.value = result.data
                }
            } catch (e: Exception) {
                // Failures are ignored; the favorites keep their previous value
            } finally {
                // This runs after a Success, a non-Success result or a caught exception alike, so
                // the flag returns to false whenever the coroutine ends.
                _loading.value = false
            }
        }
    }
}
