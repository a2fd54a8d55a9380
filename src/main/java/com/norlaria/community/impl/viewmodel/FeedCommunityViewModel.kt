/*
 * Exposes the community feed, its refresh data, extra feed pages, follow results and the local
 * user to the UI as LiveData, each backed by a private mutable holder that only this class writes.
 * Every public method launches a coroutine in viewModelScope, calls one use case and posts its
 * ResultViewState. Feed, refresh and follow calls bracket that result with Loading(true) and
 * Loading(false), while paging and user lookup post only the result. The methods share no state
 * besides these holders and may be called in any order.
 */
package com.norlaria.community.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.community.impl.viewmodel.model.CommunityModel
import com.norlaria.community.impl.viewmodel.model.CommunityRefreshModel
import com.norlaria.community.impl.viewmodel.usecase.FeedCommunityUseCase
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

import kotlinx.coroutines.launch

class FeedCommunityViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val feedCommunityUseCase: FeedCommunityUseCase
) : ViewModel() {

    private val _communityModel = MutableLiveData<ResultViewState<CommunityModel>>()
    val communityModel: LiveData<ResultViewState<CommunityModel>> = _communityModel

    private val _communityRefreshModel = MutableLiveData<ResultViewState<CommunityRefreshModel>>()
    val communityRefreshModel: LiveData<ResultViewState<CommunityRefreshModel>> = _communityRefreshModel

    private val _followUser = MutableLiveData<ResultViewState<Unit>>()
    val followUser: LiveData<ResultViewState<Unit>> = _followUser

    /**
     * The Boolean in the pair is whatever loadMoreItemsFeed returns beside the page of videos;
     * this class never reads it.
     */
    private val _moreFeed = MutableLiveData<ResultViewState<Pair<List<NorlariaVideoModel>, Boolean>>>()
    val getMoreFeed: LiveData<ResultViewState<Pair<List<NorlariaVideoModel>, Boolean>>> = _moreFeed

    private val _getUser = MutableLiveData<UserEntity>()
    val getUser: LiveData<UserEntity> = _getUser

    fun getCommunityModel(
        deviceId: String,
        unseenVideosList : List<NorlariaVideoModel>
    ) {
        // setValue requires the main thread, so callers must invoke this method from the main
        // thread.
        _communityModel.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _communityModel.postValue(
                    feedCommunityUseCase.getCommunityModel(deviceId, unseenVideosList)
            )
            // postValue only queues the result on the main looper, while this setValue applies at
            // once, so observers see Loading(false) first and the use case result last, and the
            // result stays as the final value.
            _communityModel.value = ResultViewState.Loading(false)
        }
    }
    fun getUserProfile() {
        viewModelScope.launch {
            _getUser.postValue(
                getUserUseCase.getUserLocal()
            )
        }
    }

    /**
     * No Loading state is emitted here, so getMoreFeed only ever carries use case results.
     */
    fun loadMoreItems(deviceId: String, unseenVideosList : List<NorlariaVideoModel>) {
        viewModelScope.launch {
            _moreFeed.postValue(
                feedCommunityUseCase.loadMoreItemsFeed(deviceId, unseenVideosList)
            )
        }
    }

    // JVM name differs so it does not clash with the getter of communityRefreshModel
    @JvmName("loadCommunityRefreshModel")
    fun getCommunityRefreshModel() {
        _communityRefreshModel.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _communityRefreshModel.postValue(
                feedCommunityUseCase.getCommunityRefreshModel()
            )
            // The same ordering as in getCommunityModel applies: Loading(false) arrives before the
            // posted refresh result.
            _communityRefreshModel.value = ResultViewState.Loading(false)
        }
    }

    fun followUser(idUser: Long, follow: Boolean) {
        _followUser.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _followUser.postValue(
                feedCommunityUseCase.follow(idUser, follow)
            )
            // The follow result is queued by postValue, so it reaches observers after this
            // Loading(false).
            _followUser.value = ResultViewState.Loading(false)
        }
    }
}
