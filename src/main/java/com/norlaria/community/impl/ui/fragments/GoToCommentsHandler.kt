/*
 * Handles the comments action for a video: a logged-in user gets a CommentsBottomSheet for that
 * video's id, and anyone else is sent to authentication.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.ui.fragments.CommentsBottomSheet
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class GoToCommentsHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        if (fragment.isLogged){
            // Both callbacks hold the fragment, and the sheet is attached to its child fragment
            // manager under a fixed tag.
            CommentsBottomSheet(video.id,
                UpdateCommentsCountHandler(
                    fragment)
                ,
                DeleteCommentsCountHandler(
                    fragment)
            ).show(fragment.childFragmentManager, CommentsBottomSheet.TAG)
        }else{
            fragment.goToAuth()
        }
    }
}
