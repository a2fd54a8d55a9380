/*
 * Flattens a user search response into UserMatchModel rows, pairing each count with its short
 * display text.
 */
package com.norlaria.search.impl.ui.models.mappers

import com.norlaria.base.ui.utils.getShortNumberCompact
import com.norlaria.search.impl.data.network.response.SearchUsersResponse
import com.norlaria.search.impl.ui.models.UserMatchModel

object SearchUsersMapper {

    /**
     * Arguments are positional, so their order must follow UserMatchModel's constructor; a null
     * description or image becomes an empty string, and the inner result shadows the parameter.
     */
    fun transformSearchUsersResponseToListModel(result: SearchUsersResponse) =
        result.result.listResult.map { response ->
            response.source.fields.let { result ->
                UserMatchModel(
                    result.id,
                    result.name,
                    result.username,
                    result.description ?: "",
                    result.image ?: "",
                    result.followers,
                    result.followers.getShortNumberCompact(),
                    result.postedVideos,
                    result.postedVideos.getShortNumberCompact()
                )
            }
        }
}
