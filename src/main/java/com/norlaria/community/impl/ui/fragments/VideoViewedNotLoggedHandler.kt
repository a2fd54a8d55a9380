/*
 * Reports a video as viewed for a user who is not logged in, identifying the viewer by the
 * fragment's device id.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class VideoViewedNotLoggedHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        fragment.videoViewModel.sendVideoViewedNotLogged(video,
            fragment.deviceId
        )
    }
}
