/*
 * Exposes video-comment operations to the UI. Each public method starts a coroutine in
 * viewModelScope, calls one CommentVideoUseCase function and publishes its ResultViewState through
 * a private MutableLiveData, which the paired observer property exposes read-only. Most operations
 * emit Loading(true) first so the screen can show progress. No state is kept beyond the last value
 * in each LiveData, so repeated calls overwrite the previous value. Methods that assign value
 * directly must be called on the main thread.
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.viewmodel.model.CommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterRepliesOfCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.RepliedCommentVideoModel
import com.norlaria.video.impl.viewmodel.usecase.CommentVideoUseCase
import kotlinx.coroutines.launch

class CommentVideoViewModel(private val useCase: CommentVideoUseCase): ViewModel() {

    /**
     * Holds the first page of comments; paged results go to _getMoreCommentsOfVideo, so observers
     * can tell a first load apart from a load-more.
     */
    private val _getCommentsOfVideo = MutableLiveData<ResultViewState<MasterCommentVideoModel>>()
    val getCommentsOfVideoObserver : LiveData<ResultViewState<MasterCommentVideoModel>> = _getCommentsOfVideo

    private val _getUserAuth = MutableLiveData<UserEntity?>()
    val userAuthObserver : LiveData<UserEntity?> = _getUserAuth

    private val _sendComment = MutableLiveData<ResultViewState<CommentVideoModel>>()
    val sendCommentObserver : LiveData<ResultViewState<CommentVideoModel>> = _sendComment

    private val _getMoreCommentsOfVideo = MutableLiveData<ResultViewState<MasterCommentVideoModel>>()
    val getMoreCommentsOfVideoObserver : LiveData<ResultViewState<MasterCommentVideoModel>> = _getMoreCommentsOfVideo

    /**
     * Shares its type with _editReplyComment because both are filled from the same
     * useCase.editComment call.
     */
    private val _editComment = MutableLiveData<ResultViewState<Pair<Int,String>>>()
    val editCommentObserver : LiveData<ResultViewState<Pair<Int,String>>> = _editComment

    private val _deleteComment = MutableLiveData<ResultViewState<Int>>()
    val deleteCommentObserver : LiveData<ResultViewState<Int>> = _deleteComment

    private val _editReplyComment = MutableLiveData<ResultViewState<Pair<Int,String>>>()
    val editReplyCommentObserver : LiveData<ResultViewState<Pair<Int,String>>> = _editReplyComment

    private val _deleteReplyComment = MutableLiveData<ResultViewState<Int>>()
    val deleteReplyCommentObserver : LiveData<ResultViewState<Int>> = _deleteReplyComment

    private val _getRepliesComments = MutableLiveData<ResultViewState<MasterRepliesOfCommentVideoModel>>()
    val getRepliesOfCommentObserver  : LiveData<ResultViewState<MasterRepliesOfCommentVideoModel>> = _getRepliesComments

    private val _onLikeComment = MutableLiveData<ResultViewState<Unit>>()
    val onLikeObserver : LiveData<ResultViewState<Unit>> = _onLikeComment

    /**
     * Pairs the parent CommentVideoModel with the new RepliedCommentVideoModel, exactly as
     * useCase.sendReplyComment returns them.
     */
    private val _onReplyComment = MutableLiveData<ResultViewState<Pair<CommentVideoModel ,RepliedCommentVideoModel>>>()
    val onReplyComment  : LiveData<ResultViewState<Pair<CommentVideoModel , RepliedCommentVideoModel>>> = _onReplyComment


    /**
     * Loading(true) is set synchronously before launching, so observers see it before the use case
     * runs.
     */
    fun getCommentOfVideo(idVideo : Int)  {
        _getCommentsOfVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getCommentsOfVideo.postValue(useCase.getCommentsOfVideo(idVideo))
            // postValue queues the result on the main looper while this assignment applies at
            // once, so observers receive Loading(false) first and the fetched result after it.
            _getCommentsOfVideo.value = ResultViewState.Loading(false)
        }
    }

    /**
     * The offset is forwarded unchanged, so the caller computes it from the comments already
     * shown.
     */
    fun getMoreComments(idVideo: Int , offset : Int ) {
        _getMoreCommentsOfVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getMoreCommentsOfVideo.postValue(useCase.getMoreCommentsOfVideo(idVideo , offset))
            _getMoreCommentsOfVideo.value = ResultViewState.Loading(false)
        }
    }

    /**
     * No Loading state is emitted here, and a null offset is passed on to the use case as it is.
     */
    fun getRepliesByOffseet(idVideo: Int, idComment : Int , offset: Int?) {
        viewModelScope.launch{
            _getRepliesComments.postValue(useCase.getRepliesOfComment(idVideo , idComment , offset))
        }
    }

    /**
     * Publishes whatever user the use case returns, including null.
     */
    fun getUser() {
        viewModelScope.launch {
            _getUserAuth.postValue(useCase.getUser())
        }
    }

    fun sendCommentVideo(idVideo : Int, textComment : String) {
        _sendComment.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _sendComment.postValue(useCase.sendCommentVideo(idVideo , textComment))
            _sendComment.value = ResultViewState.Loading(false)
        }
    }

    /**
     * The like flag is the state sent for commentId; the observer gets only a Unit result, so the
     * caller tracks which comment changed.
     */
    fun like(commentId:Int,like:Boolean){
        _onLikeComment.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _onLikeComment.postValue(useCase.like(commentId , like))
            _onLikeComment.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Unlike sendCommentVideo, no Loading(false) follows here, so this stream ends on the use-case
     * result.
     */
    fun reply(idVideo:Int, comment :CommentVideoModel , replyText : String) {
        _onReplyComment.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _onReplyComment.postValue(useCase.sendReplyComment(idVideo , comment ,replyText))
        }

    }

    fun editComment(idVideo: Int,idComment: Int, comment :String){
        viewModelScope.launch {
            // Loading(true) is set inside the coroutine; viewModelScope runs on the main
            // dispatcher, so this assignment happens on the main thread.
            _editComment.value = ResultViewState.Loading(true)
            _editComment.postValue(useCase.editComment(idVideo , idComment, comment))
        }
    }

    fun deleteComment(idVideo: Int, idComment : Int) {
        viewModelScope.launch {
            _deleteComment.value = ResultViewState.Loading(true)
            _deleteComment.postValue(useCase.deleteComment(idVideo, idComment))
        }
    }

    /**
     * Calls the same useCase.editComment as editComment, with the reply id in the comment-id
     * position; only the target LiveData differs.
     */
    fun editReplyComment(idVideo: Int,idReplyComment: Int, comment :String){
        viewModelScope.launch {
            _editReplyComment.value = ResultViewState.Loading(true)
            _editReplyComment.postValue(useCase.editComment(idVideo , idReplyComment, comment))
        }
    }

    /**
     * Uses useCase.deleteComment with the reply id, just as deleteComment does, and publishes to
     * the reply-specific stream.
     */
    fun deleteReplyComment(idVideo: Int, idReplyComment : Int) {
        viewModelScope.launch {
            _deleteReplyComment.value = ResultViewState.Loading(true)
            _deleteReplyComment.postValue(useCase.deleteComment(idVideo, idReplyComment))
        }
    }

}
