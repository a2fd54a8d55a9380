/*
 * Loads a list of trivia items from the repository, keeps it sorted by date, and applies
 * enrollment changes to it locally without loading it again. The list and the loading flag are
 * exposed as read-only StateFlows backed by private mutable ones, and each public call starts a
 * coroutine in viewModelScope. The shared CurrentTrivia holder is kept in step: when an item in
 * the list has its id, its enrolled flag is set to true.
 */
package com.norlaria.trivia.impl.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.trivia.impl.data.repository.TriviaRepository
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.trivia.impl.viewmodel.model.TriviaPagination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TriviaListViewModel(private val repository: TriviaRepository,
                          private val sessionRepository: SessionRepository) : ViewModel() {

    /**
     * These pagination fields are public and only written when a load succeeds.
     */
    var totalItemCount: Int? = null
    var hasNextItems: Boolean = false
    var nextOffSet: Int? = null

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _triviaList = MutableStateFlow(emptyList<Trivia>())
    val triviaList: StateFlow<List<Trivia>> = _triviaList

    fun hasUser() : Boolean{
        return sessionRepository.getUser() != null
    }

    fun getTriviaList(){
        viewModelScope.launch {
            _loading.value = true

            when (val items = repository.getTriviaList()) {
                is ResultViewState.Success -> {
                    _loading.value = false

                    val triviaList = items.data.results ?: emptyList()
                    val tempTriviaList = triviaList.toMutableList()
                    val next = items.data.next
                    totalItemCount = items.data.count
                    // A null next becomes true through the Elvis operator, so the result is false;
                    // a blank next is also false; "?limit=10&offset=20" is true.
                    hasNextItems = !(next?.isNullOrBlank() ?: true)
                    // The previous offset is kept when there is no next page
                    if (hasNextItems) {
                        // The offset query parameter of the next URL becomes the next offset; for
                        // "?limit=10&offset=20" it is 20.
                        nextOffSet = with(Uri.parse(next)) {
                            this.getQueryParameter("offset")?.toInt()
                        }
                    }

                    // The loaded page replaces the whole list rather than being appended to it.
                    _triviaList.value = tempTriviaList.sortedBy { it.date }.toMutableList()

                    // This only ever sets CurrentTrivia to enrolled, never back to false.
                    _triviaList.value.firstOrNull { it.id == CurrentTrivia.getCurrentTrivia()?.id }?.let {
                        if(it.amIEnrolled.orFalse()){
                            CurrentTrivia.updateAmIEnrolled(true)
                        }
                    }
                }
                is ResultViewState.Error -> _loading.value = false
                is ResultViewState.Loading -> {}
            }
        }
    }

    fun enrollTrivia(id: Long){
        viewModelScope.launch {
            if (repository.enrollTrivia(id) !is ResultViewState.Success) return@launch
            // The list is rebuilt after enrollTrivia succeeds, so the matching item's count goes,
            // for example, from 4 to 5.
            _triviaList.value = triviaList.value.map {
                if(it.id == id){
                    it.copy(
                        numberOfEnrolled = it.numberOfEnrolled + 1,
                        amIEnrolled = true
                    )
                }else{
                    it
                }
            }

            if(CurrentTrivia.getCurrentTrivia()?.id == id){
                CurrentTrivia.updateAmIEnrolled(true)
            }
        }
    }

    /**
     * No repository call is made here; with a null id the list stays equal, and the StateFlow
     * emits nothing.
     */
    fun updateTriviaList(triviaId: Long?){
        viewModelScope.launch {
            _triviaList.value = triviaList.value.map {
                if(triviaId != null && it.id == triviaId){
                    it.copy(
                        numberOfEnrolled = it.numberOfEnrolled + 1,
                        amIEnrolled = true
                    )
                }else{
                    it
                }
            }
        }
    }
}
