/*
 * Three-argument callback that passes a video, its like flag and the Int sourceView straight to
 * sendVideoViewed on the fragment's videoViewModel.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

import kotlin.Unit

internal class VideoViewedHandler(private val fragment: CommunityFragment) :
    Function3<NorlariaVideoModel, Boolean, Int, Unit> {

    override fun invoke(video: NorlariaVideoModel, likeVideo: Boolean, sourceView: Int) {
        fragment.videoViewModel.sendVideoViewed(video, likeVideo, sourceView)
    }
}
