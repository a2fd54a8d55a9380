/*
 * Loads a user's published videos through GetPublishedVideosUseCase and exposes them in two ways.
 * getVideosByIdUser pushes Loading, result and Loading states into one LiveData.
 * getVideosByIdUserCompose keeps the latest successful list and a loading flag in separate
 * StateFlows. Both run the use case in viewModelScope, so work stops when the ViewModel is
 * cleared.
 */
package com.norlaria.profile.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.viewmodel.usecase.GetPublishedVideosUseCase
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideosPublicationViewModel(private val useCase: GetPublishedVideosUseCase) : ViewModel() {
    private val _getVideos = MutableLiveData<ResultViewState<ListNorlariaVideoModel>>()
    val getVideosObserver: LiveData<ResultViewState<ListNorlariaVideoModel>> = _getVideos

    fun getVideosByIdUser(idUser: Long, nextOffset: Int?) {
        _getVideos.value = ResultViewState.Loading(true)

        viewModelScope.launch {
            val result = useCase.getVideosByIdUser(idUser, nextOffset)

            // postValue hands the result to the main thread later, so observers get Loading(false)
            // from the next line first and the result after it.
            _getVideos.postValue(result)
            _getVideos.value = ResultViewState.Loading(false)
        }
    }


    // States
    private val _videos = MutableStateFlow<ListNorlariaVideoModel?>(null)
    val videos: StateFlow<ListNorlariaVideoModel?> = _videos

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading


    fun getVideosByIdUserCompose(idUser: Long, nextOffset: Int?) {
        viewModelScope.launch {
            try {
                _loading.value = true

                // Only Success replaces the list; Loading and Error leave the previous list in
                // place.
                when (val resultState = useCase.getVideosByIdUser(idUser, nextOffset)) {
                    is ResultViewState.Success -> _videos.value = resultState.data
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}



                }
            } catch (e: Exception) {
            } finally {
                // Running in finally means the flag resets even when the use case throws.
                _loading.value = false
            }
        }
    }

}
