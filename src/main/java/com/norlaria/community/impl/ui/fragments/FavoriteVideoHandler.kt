/*
 * Forwards a favorite action for the given video to the fragment's video view model.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class FavoriteVideoHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        fragment.videoViewModel.favoriteVideo(video)
    }
}
