/*
 * Builds the JSON body for a course search. Gson turns the nested data classes into a
 * query.multi_match object, a size and a collapse object. The caller supplies only the search text
 * through newQuery, and every other field comes from the defaults.
 */
package com.norlaria.search.impl.data.network.request

import com.google.gson.annotations.SerializedName

internal data class SearchCourseQueryRequest(
    @SerializedName("query") val query: SearchCourseMultiMatchRequet,
    @SerializedName("size") val size: Int = 8,
    @SerializedName("collapse") val collapese: SearchCourseCollapseRequest = SearchCourseCollapseRequest()
) {
    companion object {
        /**
         * For example, newQuery("ab") gives a phrase_prefix match on name, teacher name and tags,
         * asks for 8 hits, and collapses them by fields.type with up to 8 inner hits named groups.
         */
        fun newQuery(query: String) = SearchCourseQueryRequest(SearchCourseMultiMatchRequet(SearchCourseRequest(query)))

    }

    data class SearchCourseMultiMatchRequet(@SerializedName("multi_match") val multiMatch: SearchCourseRequest)

    data class SearchCourseRequest(@SerializedName("query") val text: String,
                                   @SerializedName("type") val type: String = "phrase_prefix",
                                   @SerializedName("fields") val fields: List<String> = listOf("fields.name",
                                       "fields.teacher_name", "fields.tags"))

    data class SearchCourseCollapseRequest(@SerializedName("field") val field: String = "fields.type",
                                           @SerializedName("inner_hits") val innerHits: SearchCourseInnerHitsRequest = SearchCourseInnerHitsRequest())

    data class SearchCourseInnerHitsRequest(@SerializedName("size") val size: Int = 8,
                                            @SerializedName("name") val name: String = "groups")
}
