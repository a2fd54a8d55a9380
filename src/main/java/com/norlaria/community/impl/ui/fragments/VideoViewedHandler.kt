/*
 * Three-argument callback that passes a video, its completed flag and the Int progress straight to
 * sendVideoViewed on the fragment's videoViewModel.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

import kotlin.Unit

internal class VideoViewedHandler(private val fragment: CommunityFragment) :
    Function3<NorlariaVideoModel, Boolean, Int, Unit> {

    override fun invoke(video: NorlariaVideoModel, completed: Boolean, progress: Int) {
        fragment.videoViewModel.sendVideoViewed(video, completed, progress)
    }
}
