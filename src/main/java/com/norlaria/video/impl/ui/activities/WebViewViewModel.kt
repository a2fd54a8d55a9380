/*
 * Fetches one video from VideoRepository and publishes its progress as ResultViewState values
 * through a LiveData that NewWebViewActivity observes.
 */
package com.norlaria.video.impl.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import kotlinx.coroutines.launch

class WebViewViewModel(private val repository: VideoRepository): ViewModel() {

    private val _video = MutableLiveData<ResultViewState<NorlariaVideoModel>>()
    val video: LiveData<ResultViewState<NorlariaVideoModel>> = _video

    fun getVideoById(idVideo: Long){
        // Set synchronously, so the observer shows progress before the coroutine starts.
        _video.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val resultVideo = repository.getVideo(idVideo, true)
            // viewModelScope runs on the main thread, which setValue requires. Each call emits
            // Loading(true), then the repository result unchanged, then Loading(false).
            _video.value = resultVideo
            _video.value = ResultViewState.Loading(false)
        }
    }
}
