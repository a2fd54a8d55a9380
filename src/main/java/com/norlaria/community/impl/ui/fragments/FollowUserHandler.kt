/*
 * Follows or unfollows the video's author through the fragment view model, sending the author id
 * and the video's current following flag.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.ui.extensions.orZero
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class FollowUserHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        fragment.viewModel.followUser(video.user?.id.orZero(),
            video.following)
    }
}
