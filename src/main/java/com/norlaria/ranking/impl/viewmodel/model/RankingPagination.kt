/*
 * Builds a page of ranking rows from either a paginated response or a B2B response. The paginated
 * form keeps the count and the next and previous links, and maps each result through
 * Ranking.mapper, treating a null result list as empty. The B2B form reads user fields by position
 * from each row.
 */
package com.norlaria.ranking.impl.viewmodel.model

import com.norlaria.ranking.impl.data.response.RankingB2BResponse
import com.norlaria.ranking.impl.data.response.RankingPaginationResponse

data class RankingPagination(  val count: Int, val next: String?, val previous: String?, val results: List<Ranking> = emptyList()
) {
    companion object {
        fun mapper(response: RankingPaginationResponse): RankingPagination {
            return RankingPagination(
                count = response.count,
                next = response.next,
                previous = response.previous,
                results = response.results?.map { Ranking.mapper(it) } ?: emptyList()
            )
        }

        /**
         * The count is the number of rows received, and next and previous are always null, so the
         * whole B2B list forms a single page.
         */
        fun mapper(response: RankingB2BResponse): RankingPagination {
            return RankingPagination(
                count = response.data.size,
                next = null,
                previous = null,
                // Each row is a list of user fields, named by the headers
                results = response.data.map { row ->
                    val points = (response.value(row, "points") as? Number)?.toInt() ?: 0
                    val userId = (response.value(row, "user_id") as? Number)?.toLong()
                    val fullName = response.value(row, "full_name")?.toString().orEmpty()
                    val email = response.value(row, "email")?.toString().orEmpty()
                    // For "Mary Ann Lee", the first name is "Mary" and the last name is "Ann Lee".
                    // A one-word name gives an empty last name.
                    val firstName = fullName.split(" ").firstOrNull()
                    val lastName = fullName.split(" ").drop(1).joinToString(" ")
                    val country = response.value(row, "country")?.toString().orEmpty()

                    Ranking(
                        points = points,
                        user = UserRanking(
                            id = userId,
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            imageProfile = null,
                            country = country
                        )
                    )
                }
            )
        }
    }
}
