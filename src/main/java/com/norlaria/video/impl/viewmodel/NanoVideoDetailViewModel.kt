/*
 * Drives the video detail screen's actions (like, share, favorite, follow and loading one video).
 * Each action has its own LiveData stream of ResultViewState. Each action launches a repository
 * call in viewModelScope and publishes the outcome. Every action except share brackets its call
 * with Loading(true) and Loading(false). The session repository is consulted only to decide
 * whether a user is logged in.
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.utils.toInt
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel
import kotlinx.coroutines.launch

class NanoVideoDetailViewModel(private val videoRepository: VideoRepository, private val sessionRepository: SessionRepository) : ViewModel() {

    private val _likeVideo = MutableLiveData<ResultViewState<PointsProgressModel>>()
    val likeVideo: LiveData<ResultViewState<PointsProgressModel>>
    get() = _likeVideo

    private val _shareVideo = MutableLiveData<ResultViewState<JsonObject>>()
    val shareVideo: LiveData<ResultViewState<JsonObject>>
    get() = _shareVideo

    private val _favoriteVideo = MutableLiveData<ResultViewState<JsonObject>>()
    val favoriteVideo: LiveData<ResultViewState<JsonObject>>
    get() = _favoriteVideo

    private val _getVideo = MutableLiveData<ResultViewState<NorlariaVideoModel>>()
    val getVideo: LiveData<ResultViewState<NorlariaVideoModel>>
    get() = _getVideo

    private val _followUser = MutableLiveData<ResultViewState<Unit>>()
    val followUser: LiveData<ResultViewState<Unit>>
    get() = _followUser

    /**
     * A user counts as logged in whenever the session repository returns a non-null user.
     */
    fun isLogged() = sessionRepository.getUser() != null

    /**
     * Sends the video's current isLikedByMe flag, converted by toInt, along with its id. Observers
     * see Loading(true), then Loading(false), then the PointsProgressModel result.
     */
    fun likeVideo(video: NorlariaVideoModel) {
        _likeVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _likeVideo.postValue(
                videoRepository.likeVideo(
                    video.id,
                    video.isLikedByMe.toInt()
                )
            )
            _likeVideo.value = ResultViewState.Loading(false)
        }
    }

    /**
     * The share action emits no loading state, only the repository result. It always sends
     * true.toInt() as the share value.
     */
    fun shareVideo(video: NorlariaVideoModel) {
        viewModelScope.launch {
            _shareVideo.postValue(
                videoRepository.shareVideo(
                    video.id,
                    true.toInt()
                )
            )
        }
    }

    fun favoriteVideo(video: NorlariaVideoModel) {
        _favoriteVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _favoriteVideo.postValue(
                videoRepository.favoriteVideo(
                    video.id,
                    video.isMyFavorite.toInt()
                )
            )
            _favoriteVideo.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Unlike the other actions, the repository's ResponseResult is mapped here. Success drops its
     * payload and becomes Success(Unit). Error carries resultError into ResultViewState.Error.
     */
    fun followUser(idUser: Long, follow: Boolean) {
        _followUser.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            when (val result = videoRepository.follow(idUser, follow)) {
                is ResponseResult.Success -> {
                    _followUser.postValue(ResultViewState.Success(Unit))
                }
                is ResponseResult.Error -> {
                    _followUser.postValue(ResultViewState.Error(result.resultError))
                }
            }
            // Set synchronously after the queued postValue, so observers receive Loading(false)
            // before the success or error value.
            _followUser.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Reports the watched seconds of a video; the points earned are not shown on this screen.
     */
    fun sendVideoViewed(video: NorlariaVideoModel, completed: Boolean, progress: Int) {
        viewModelScope.launch {
            videoRepository.sendVideoProgress(video.id, completed, progress)
        }
    }

    fun getVideo(idVideo: Long) {
        _getVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // isLogged() is evaluated once, when the coroutine starts. The repository therefore
            // gets the login state from the moment the request is made, not when it completes.
            _getVideo.postValue(videoRepository.getVideo(idVideo, isLogged()))
            _getVideo.value = ResultViewState.Loading(false)
        }
    }
}
