/*
 * Holds search-screen state as separate LiveData streams for history, the combined search, follow
 * actions and the course-only search. Each action sets a loading state where it has one, runs the
 * use case in viewModelScope and publishes the returned ResultViewState.
 */
package com.norlaria.search.impl.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.Quadruple
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.models.HistoryModel
import com.norlaria.search.impl.ui.models.UserMatchModel
import com.norlaria.search.impl.ui.models.VideoMatchModel
import com.norlaria.search.impl.ui.usecase.SearchUseCase
import kotlinx.coroutines.launch

class SearchViewModel(private val useCase: SearchUseCase) :ViewModel() {

    private val _getHistorySearch = MutableLiveData<List<HistoryModel>>()
    val getHistorySearchObserver : LiveData<List<HistoryModel>>
        get() = _getHistorySearch

    /**
     * The Quadruple carries user, video and course matches plus a Boolean supplied by the use
     * case.
     */
    private val _search = MutableLiveData<ResultViewState<Quadruple<List<UserMatchModel>,
            List<VideoMatchModel>, List<CourseMatchModel>, Boolean>>>()
    val searchObserver: LiveData<ResultViewState<Quadruple<List<UserMatchModel>,
            List<VideoMatchModel>, List<CourseMatchModel>, Boolean>>>
        get() = _search

    private val _followUser = MutableLiveData<ResultViewState<Unit>>()
    val followUser: LiveData<ResultViewState<Unit>>
        get() = _followUser

    private val _resultCourses = MutableLiveData<ResultViewState<List<CourseMatchModel>?>>()
    val resultCourses: LiveData<ResultViewState<List<CourseMatchModel>?>>
        get() = _resultCourses

    fun followUser(idUser: Long, follow: Boolean){
        _followUser.value =  ResultViewState.Loading(true)

        viewModelScope.launch {
            _followUser.postValue(useCase.follow(idUser,follow))
            // This runs on the main thread after the use case returns. Because postValue defers
            // its update to a later main-loop pass, observers receive Loading(false) before the
            // follow result.
            _followUser.value =  ResultViewState.Loading(false)
        }
    }

    fun getHistory(){
        // No loading state is emitted for history. The list is posted as the use case returns it.
        viewModelScope.launch {
            _getHistorySearch.postValue(useCase.getHistory())
        }
    }

    fun searchUsersAndVideos(text: String){
        _search.value = ResultViewState.Loading(true)

        viewModelScope.launch {
            // The untrimmed text is stored before the search runs, so the entry is recorded
            // whatever the search returns.
            useCase.addHistory(HistoryModel(text))
            val query: String = text.trim()
            _search.postValue(
                useCase.searchUsersAndVideosByText(query)
            )
        }
    }

    fun searchCourses(text: String){
        _resultCourses.value = ResultViewState.Loading(true)

        viewModelScope.launch {
            val query: String = text.trim()
            _resultCourses.postValue(
                useCase.searchCourses(query)
            )
            // Loading(false) is set immediately, while the posted course result arrives on a later
            // main-loop pass, so it follows this value.
            _resultCourses.value = ResultViewState.Loading(false)
        }
    }

}
