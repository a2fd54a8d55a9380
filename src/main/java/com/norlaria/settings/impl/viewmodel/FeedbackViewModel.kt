/*
 * Sends a feedback message through SupportRepository. The one LiveData shows Loading at once and
 * then carries the repository's result.
 */
package com.norlaria.settings.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.settings.impl.data.repository.SupportRepository

import kotlinx.coroutines.launch

internal class FeedbackViewModel(private val repository: SupportRepository) : ViewModel() {

    private val _sendFeedback = MutableLiveData<ResultViewState<Unit>>()
    val sendFeedback: LiveData<ResultViewState<Unit>>
        get() = _sendFeedback

    /**
     * Call this on the main thread, since Loading is assigned with value. userForTest is passed to
     * the repository unchanged.
     */
    fun sendFeedback(feedbackMessage: String, userForTest: Boolean) {
        _sendFeedback.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _sendFeedback.postValue(repository.sendFeedback(feedbackMessage, userForTest))
        }
    }

}
