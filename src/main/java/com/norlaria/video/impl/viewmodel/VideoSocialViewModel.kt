/*
 * Serves as the UI-facing layer for social actions on a single video: liking, sharing, favoriting,
 * following the author, reporting watch progress and fetching a video. Each action launches a
 * coroutine in viewModelScope, awaits a VideoRepository call and publishes the result through a
 * private MutableLiveData that is exposed read-only. A local excluded-videos table, reached
 * through ExcludedVideoDao, is edited here and also feeds the bulk-progress request. Analytics
 * events are logged for seen videos and for ad button clicks.
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.JsonObject
import com.norlaria.analytics.api.AnalyticsEvent
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.utils.toInt
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.persistence.ExcludedVideoDao
import com.norlaria.persistence.models.ExcludedVideo
import com.norlaria.video.impl.data.network.param.VideosBulkProgressRequest
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel

import kotlin.random.Random
import kotlin.ranges.random

import kotlinx.coroutines.launch

import org.json.JSONObject

class VideoSocialViewModel(
    private val videoRepository: VideoRepository,
    private val analyticsEvent: AnalyticsEvent,
    private val excludedVideoDao: ExcludedVideoDao,
) : ViewModel() {

    /**
     * Nothing in this class assigns, reads or releases this player.
     */
    var exoPlayer: ExoPlayer? = null

    /**
     * Starts as null and is set to the video about to be reported by either progress method,
     * before its request is sent.
     */
    private val _videoSeen = MutableLiveData<NorlariaVideoModel?>(null)
    val videoSeen: LiveData<NorlariaVideoModel?> = _videoSeen

    private val _likeVideo = MutableLiveData<ResultViewState<PointsProgressModel>>()
    val likeVideo: LiveData<ResultViewState<PointsProgressModel>> = _likeVideo

    private val _shareVideo = MutableLiveData<ResultViewState<JsonObject>>()
    val shareVideo: LiveData<ResultViewState<JsonObject>> = _shareVideo

    private val _favoriteVideo = MutableLiveData<ResultViewState<JsonObject>>()
    val favoriteVideo: LiveData<ResultViewState<JsonObject>> = _favoriteVideo

    private val _sendVideoWatched = MutableLiveData<ResultViewState<Pair<Int, PointsProgressModel>>>()
    val sendVideoWatched: LiveData<ResultViewState<Pair<Int, PointsProgressModel>>> = _sendVideoWatched

    private val _sendVideoWatchedNotLogged = MutableLiveData<ResultViewState<Unit>>()
    val sendVideoWatchedNotLogged: LiveData<ResultViewState<Unit>> = _sendVideoWatchedNotLogged

    private val _getVideo = MutableLiveData<ResultViewState<NorlariaVideoModel>>()
    val getVideo: LiveData<ResultViewState<NorlariaVideoModel>> = _getVideo

    private val _followUser = MutableLiveData<ResultViewState<Unit>>()
    val followUser: LiveData<ResultViewState<Unit>> = _followUser

    private val _getExcludedVideos = MutableLiveData<List<ExcludedVideo>>()
    val getExcludedVideos: LiveData<List<ExcludedVideo>> = _getExcludedVideos

    private val _sendVideosBulkProgress = MutableLiveData<ResultViewState<Unit>>()
    val sendVideosBulkProgress: LiveData<ResultViewState<Unit>> = _sendVideosBulkProgress

    fun likeVideo(video: NorlariaVideoModel) {
        // Set synchronously so observers see loading before the coroutine starts.
        _likeVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // Sends isLikedByMe as it currently stands, converted by toInt. Because postValue is
            // delivered on a later main-thread pass while the setValue below is immediate,
            // observers get Loading(false) before this result.
            _likeVideo.postValue(videoRepository.likeVideo(idVideo = video.id, like = video.isLikedByMe.toInt()))
            _likeVideo.value = ResultViewState.Loading(false)
        }
    }

    fun shareVideo(video: NorlariaVideoModel) {
        viewModelScope.launch {
            // Always sends true as the share flag, and emits no loading state.
            _shareVideo.postValue(videoRepository.shareVideo(idVideo = video.id, share = true.toInt()))
        }
    }

    fun favoriteVideo(video: NorlariaVideoModel) {
        _favoriteVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // Sends isMyFavorite unchanged; the Loading(false) below reaches observers before this
            // posted result.
            _favoriteVideo.postValue(videoRepository.favoriteVideo(idVideo = video.id, favorite = video.isMyFavorite.toInt()))
            _favoriteVideo.value = ResultViewState.Loading(false)
        }
    }

    fun removeExcludedVideoById(id: Int) {
        viewModelScope.launch {
            // Builds a row holding only the id to identify the entry to delete.
            excludedVideoDao.delete(ExcludedVideo(id = id))
        }
    }

    fun getExcludedVideos() {
        viewModelScope.launch {
            // Posts the full list each time it is called; no filtering or sorting happens here.
            _getExcludedVideos.postValue(excludedVideoDao.getExcludedVideo())
        }
    }

    fun excludeVideoById(id: Int) {
        viewModelScope.launch {
            excludedVideoDao.insert(ExcludedVideo(id = id))
        }
    }

    fun deleteAllExcludedVideos() {
        viewModelScope.launch {
            excludedVideoDao.deleteAll()
        }
    }

    fun sendVideoViewed(video: NorlariaVideoModel, completed: Boolean, progress: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setValue is allowed inside the
            // coroutine.
            _videoSeen.value = video
            _sendVideoWatched.postValue(videoRepository.sendVideoProgress(idVideo = video.id, completed = completed, progress = progress))
            // Logged after the request returns, whatever its outcome.
            analyticsEvent.logEvent("NANO_VIDEO_SEEN", JSONObject().apply { put("id", video.id) })
        }
    }

    fun sendVideoViewedNotLogged(video: NorlariaVideoModel, deviceId: String) {
        viewModelScope.launch {
            _videoSeen.value = video
            // Same flow as sendVideoViewed but keyed by device id, with no progress or completion
            // values.
            _sendVideoWatchedNotLogged.postValue(videoRepository.sendVideoProgressNotLogged(idVideo = video.id, deviceId = deviceId))
            analyticsEvent.logEvent("NANO_VIDEO_SEEN", JSONObject().apply { put("id", video.id) })
        }
    }

    fun sendVideosBulkProgress() {
        viewModelScope.launch {
            // Each excluded video becomes a progress entry marked not completed.
            val videosToSend = excludedVideoDao.getExcludedVideo().map {
                // A random millisecond count from 0 to 2000 inclusive is integer-divided into
                // seconds: 0–999 gives 0, 1000–1999 gives 1, and only 2000 gives 2.
                val seconds = (0L..2000L).random(Random) / 1000
                VideosBulkProgressRequest(
                    video = it.id,
                    seconds = seconds.toInt(),
                    completed = false
                )
            }
            // An empty table sends no request, so the LiveData keeps its previous value.
            if (videosToSend.isNotEmpty()) {
                _sendVideosBulkProgress.postValue(videoRepository.sendVideosBulkProgress(videosToSend))
            }
        }
    }

    fun registerEventToAdViewed(idVideo: Int) {
        // Logged synchronously; no request or LiveData update is involved.
        analyticsEvent.logEvent("ButtonClickAdViewed", JSONObject().apply { put("id", idVideo) })
    }

    fun registerEventToAdAction(idVideo: Int) {
        analyticsEvent.logEvent("ButtonClickAdAction", JSONObject().apply { put("id", idVideo) })
    }

    fun followUser(idUser: Long, follow: Boolean) {
        _followUser.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // The repository result is converted into view states, since it is not a
            // ResultViewState like the other calls.
            val result = videoRepository.follow(idUser = idUser, follow = follow)
            if (result is ResponseResult.Success) {
                _followUser.postValue(ResultViewState.Success(Unit))
            } else if (result is ResponseResult.Error) {
                // Any other ResponseResult subtype posts nothing, but Loading(false) is still set
                // below.
                _followUser.postValue(ResultViewState.Error(result.resultError))
            }
            _followUser.value = ResultViewState.Loading(false)
        }
    }

    fun getVideo(videoId: Long, isLogged: Boolean) {
        // Loading(false) is never emitted here; a null repository result posts nothing, leaving
        // Loading(true) as the latest value.
        _getVideo.setValue(ResultViewState.Loading(true))
        viewModelScope.launch {
            videoRepository.getVideo(idVideo = videoId, isLogged = isLogged)?.let {
                _getVideo.postValue(it)
            }
        }
    }
}
