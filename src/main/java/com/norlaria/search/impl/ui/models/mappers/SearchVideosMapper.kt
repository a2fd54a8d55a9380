/*
 * Flattens a video search response into VideoMatchModel rows, which mapToNorlariaVideoModel can
 * later hand to the video module.
 */
package com.norlaria.search.impl.ui.models.mappers

import com.norlaria.base.ui.utils.getShortNumberCompact
import com.norlaria.search.impl.data.network.response.SearchVideosResponse
import com.norlaria.search.impl.ui.models.VideoMatchModel

object SearchVideosMapper {

    /**
     * Arguments are positional and must follow VideoMatchModel's order: the four raw counts come
     * first, then their compact texts in the same likes, shares, favorites, comments order; image
     * stays nullable, and the inner result shadows the parameter.
     */
    fun transformSearchVideosResponseToListModel(result: SearchVideosResponse) =
        result.result.listResult.map { response ->
            response.source.fields.let { result ->
                VideoMatchModel(
                    result.id,
                    result.userId,
                    result.username,
                    result.userImage,
                    result.privacy,
                    result.description,
                    result.image,
                    result.date,
                    result.countLikes,
                    result.countShares,
                    result.countFavorites,
                    result.countComments,
                    result.countLikes.getShortNumberCompact(),
                    result.countShares.getShortNumberCompact(),
                    result.countFavorites.getShortNumberCompact(),
                    result.countComments.getShortNumberCompact(),
                    result.videoUrlDash
                )
            }
        }
}
