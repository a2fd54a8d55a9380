/*
 * Holds the detail state of one trivia item for a screen and exposes the item and a loading flag
 * as read-only state flows, with work run in the view model's coroutine scope. getTrivia fetches
 * an item by id and publishes it. enrollTrivia calls the repository, then updates the local copy.
 * Both keep the shared CurrentTrivia enrollment flag in step when the ids match.
 */
package com.norlaria.trivia.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.trivia.impl.data.repository.TriviaRepository
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.model.Trivia

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TriviaDetailViewModel(
    private val repository: TriviaRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {
    private val _trivia = MutableStateFlow<Trivia?>(null)
    val trivia: StateFlow<Trivia?> = _trivia

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    fun hasUser(): Boolean = sessionRepository.getUser() != null

    fun getTrivia(id: Long) {
        viewModelScope.launch {
            _loading.value = true

            val response = repository.getTrivia(id)
            when {
                (response is ResultViewState.Success) -> {
                    _trivia.value = response.data

                    // Update current trivia
                    if (trivia.value?.id == CurrentTrivia.getCurrentTrivia()?.id) {
                        // Runs only when the fetched item is the one CurrentTrivia holds, so other
                        // readers of CurrentTrivia see the same enrollment state.
                        CurrentTrivia.updateAmIEnrolled(trivia.value?.amIEnrolled.orFalse())
                    }

                    _loading.value = false
                }

                (response is ResultViewState.Error) -> _loading.value = false

                (response is ResultViewState.Loading) -> {}
            }
        }
    }

    fun enrollTrivia(id: Long) {
        viewModelScope.launch {
            if (repository.enrollTrivia(id) !is ResultViewState.Success) return@launch

            // For example, a count of 4 becomes 5 and amIEnrolled becomes true. A null count is
            // treated as 0, and the value stays null if no trivia is loaded.
            _trivia.value = trivia.value?.copy(
                numberOfEnrolled = trivia.value?.numberOfEnrolled.orZero()
                    .plus(1),
                amIEnrolled = true
            )

            // Update current trivia
            val currentTrivia = CurrentTrivia.getCurrentTrivia()
            // Matching the id keeps enrollment in some other trivia from marking the current one
            // as enrolled.
            if (currentTrivia != null && currentTrivia.id == id) {
                CurrentTrivia.updateAmIEnrolled(true)
            }
        }
    }
}
