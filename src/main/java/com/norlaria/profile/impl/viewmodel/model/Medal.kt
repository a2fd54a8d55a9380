/*
 * Holds a medal's display data for the view layer, built from a MedalResponse through the
 * companion mapper.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.profile.impl.data.entities.responses.MedalResponse

data class Medal(
    val name: String,
    val description: String,
    val image: String,
    val rankingLow: Int?,
    val rankingTop: Int?,
    val ranking: String?
) {
    companion object {
        /**
         * Copies each response field across by position, so the nullable ranking values stay null
         * when the response omits them.
         */
        fun mapper(response: MedalResponse) : Medal{
            return Medal(
                response.name,
                response.description,
                response.image,
                response.rankingLow,
                response.rankingTop,
                response.ranking)
        }
    }
}
