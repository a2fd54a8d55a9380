/*
 * Matches a video whose id equals the captured id, and is used to drop that video from the unseen
 * list.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class VideoIdPredicate(
    private val videoId: Int
): Function1<NorlariaVideoModel, Boolean> {
    override fun invoke(video: NorlariaVideoModel): Boolean {
        return video.id == videoId
    }
}
