/*
 * Forwards a share request for the given video to the fragment's video view model.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class ShareVideoHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        fragment.videoViewModel.shareVideo(video)
    }
}
