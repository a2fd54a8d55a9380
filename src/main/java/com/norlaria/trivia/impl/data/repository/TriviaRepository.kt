/*
 * Declares suspending trivia operations (list a page, fetch one by id, enroll by id), each
 * wrapping its outcome in a ResultViewState.
 */
package com.norlaria.trivia.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.trivia.impl.viewmodel.model.TriviaPagination

interface TriviaRepository {
    suspend fun getTriviaList(): ResultViewState<TriviaPagination>
    suspend fun getTrivia(id: Long): ResultViewState<Trivia>
    suspend fun enrollTrivia(id: Long): ResultViewState<Unit>
}
