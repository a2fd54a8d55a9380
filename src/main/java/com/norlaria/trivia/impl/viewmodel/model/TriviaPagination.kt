/*
 * Turns one page of trivia results from the response into a model, keeping the next and previous
 * page references as given.
 */
package com.norlaria.trivia.impl.viewmodel.model

import com.norlaria.trivia.impl.data.response.TriviaPaginationResponse

data class TriviaPagination(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<Trivia>?
) {
    companion object {
        fun mapper(response: TriviaPaginationResponse): TriviaPagination {
            // Inside with, count, next, previous and results read the response's own fields.
            return with(response) {
                TriviaPagination(
                    count = count,
                    next = next,
                    previous = previous,
                    results = results?.map { response ->
                        Trivia.mapper(response)
                    }
                )
            }
        }
    }
}
