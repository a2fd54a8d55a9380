/*
 * Closed set of section payloads, so a when over it needs no else branch.
 */
package com.norlaria.home.impl.core.model

sealed class SectionData {
    data class NewsData(
        val videos: List<Video>,
        val points: Int,
        val title: String
    ) : SectionData()

    data class TriviaData(
        val trivia: Trivia,
        val points: Int,
        val title: String
    ) : SectionData()

    data class CourseData(
        val course: Course,
        val points: Int,
        val title: String
    ) : SectionData()

    /**
     * Unlike the other variants, the header payload carries only an optional user, with no points
     * or title.
     */
    data class HeaderData(
        val user: User?
    ) : SectionData()
}
