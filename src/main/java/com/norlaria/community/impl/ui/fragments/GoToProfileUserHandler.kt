/*
 * Passes the tapped video to the fragment's onClickGoToProfileUser method and does nothing else.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class GoToProfileUserHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        fragment.onClickGoToProfileUser(video)
    }
}
