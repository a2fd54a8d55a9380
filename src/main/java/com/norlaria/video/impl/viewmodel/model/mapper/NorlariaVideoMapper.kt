/*
 * Wraps a feed page into ListNorlariaVideoModel by copying the paging fields. It hands the video
 * list to SocialVideoMapper, which drops entries without a video and leaves a null list null.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import com.norlaria.video.impl.data.response.FeedResponse
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel

object NorlariaVideoMapper {

    fun transform(feedReponse: FeedResponse): ListNorlariaVideoModel {
        return feedReponse.run {
            ListNorlariaVideoModel(
                count = count,
                next = next,
                previous = previous,
                results = SocialVideoMapper.transform(list = results)
            )
        }
    }
}
