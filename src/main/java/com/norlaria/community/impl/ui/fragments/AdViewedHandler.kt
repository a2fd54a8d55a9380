/*
 * Reports to the video view model that the ad with the given id was viewed.
 */
package com.norlaria.community.impl.ui.fragments

internal class AdViewedHandler(
    private val fragment: CommunityFragment
): Function1<Int, Unit> {
    override fun invoke(adId: Int) {
        fragment.videoViewModel.registerEventToAdViewed(adId)
    }
}
