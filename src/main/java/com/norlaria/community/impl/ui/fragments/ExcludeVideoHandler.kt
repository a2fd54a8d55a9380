/*
 * Removes a video by id from the fragment's unseen list and then asks the view model to exclude
 * it.
 */
package com.norlaria.community.impl.ui.fragments

internal class ExcludeVideoHandler(
    private val fragment: CommunityFragment
): Function1<Int, Unit> {
    override fun invoke(videoId: Int) {
        fragment.unseenVideosList.removeAll(VideoIdPredicate
            (videoId))
        fragment.videoViewModel.excludeVideoById(videoId)
        // Only logged-out sessions reload the excluded videos afterwards.
        if (!fragment.isLogged){
            fragment.videoViewModel.getExcludedVideos()
        }
    }
}
