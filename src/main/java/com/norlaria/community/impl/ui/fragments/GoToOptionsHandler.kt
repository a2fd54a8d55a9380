/*
 * Opens the video options dialog for logged-in users and sends everyone else to authentication,
 * giving the dialog a callback that favorites the video on screen.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.ui.dialogs.OptionsVideoBottomSheetDialog
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class GoToOptionsHandler(
    private val fragment: CommunityFragment
): Function1<NorlariaVideoModel, Unit> {
    override fun invoke(video: NorlariaVideoModel) {
        if (fragment.isLogged){
            val bottomSheetDialog = OptionsVideoBottomSheetDialog.newInstance(video,
                FavoriteVisibleVideoHandler(
                    fragment)
            )
            // The dialog's own tag is reused as the fragment transaction tag.
            bottomSheetDialog.show(
                fragment.childFragmentManager,
                bottomSheetDialog.tag
            )
        }
        else{
            fragment.goToAuth()
        }
    }
}
