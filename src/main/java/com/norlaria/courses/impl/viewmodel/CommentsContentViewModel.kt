/*
 * Drives a course's comment thread: fetching a page of comments, posting a new comment and
 * replying to one. Each request runs in viewModelScope and publishes to its own LiveData, so the
 * three can overlap without overwriting each other's state. Each stream emits Loading(true), then
 * the repository's ResultViewState, and the session user is read on demand.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CommentsContentRepository
import com.norlaria.courses.impl.viewmodel.model.CommentsContent
import com.norlaria.courses.impl.viewmodel.model.CommentsContentPagination
import com.norlaria.courses.impl.viewmodel.model.ReplyContent
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.launch

internal class CommentsContentViewModel(
    private val repository: CommentsContentRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val _getComments = MutableLiveData<ResultViewState<CommentsContentPagination>>()
    val getCommentsObserver: LiveData<ResultViewState<CommentsContentPagination>> = _getComments

    private val _sendComment = MutableLiveData<ResultViewState<CommentsContent>>()
    val sendCommentObserver: LiveData<ResultViewState<CommentsContent>> = _sendComment

    private val _onReplyComment = MutableLiveData<ResultViewState<Pair<CommentsContent, ReplyContent>>>()
    val onReplyComment: LiveData<ResultViewState<Pair<CommentsContent, ReplyContent>>> = _onReplyComment

    /**
     * Read from the session repository on every access rather than stored, so it reflects the
     * session at the moment of the call.
     */
    val user: UserEntity?
        get() = sessionRepository.getUser()

    fun getComments(courseId: Long, offset: Int?) {
        _getComments.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = repository.getComments(courseId, offset)
            _getComments.postValue(result)
            // setValue here lands immediately and the posted page lands on a later main-thread
            // pass, so observers get Loading(false) and then the result; the other two streams
            // follow the same order.
            _getComments.value = ResultViewState.Loading(false)
        }
    }

    fun sendCommentVideo(courseId: Long, textComment: String) {
        _sendComment.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val comments = repository.sendCommentVideo(courseId, textComment)
            _sendComment.postValue(comments)
            _sendComment.value = ResultViewState.Loading(false)
        }
    }

    fun replyComment(courseId: Long, comment: CommentsContent, replyText: String) {
        _onReplyComment.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = repository.replyComment(courseId, comment, replyText)
            // The result pairs the original CommentsContent with the new ReplyContent, as the
            // LiveData type declares, and is passed on from the repository unchanged.
            _onReplyComment.postValue(result)
            _onReplyComment.value = ResultViewState.Loading(false)
        }
    }

}
