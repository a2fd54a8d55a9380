/*
 * Forwards each NorlariaVideoModel, or null, to the fragment's observeUpdateVideo, with no filtering
 * or checks in between.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

import kotlin.Unit

internal class UpdateVideoObserver(private val receiver: CommunityFragment) : Function1<NorlariaVideoModel?, Unit> {

    override fun invoke(videoModel: NorlariaVideoModel?) {
        receiver.observeUpdateVideo(videoModel)
    }
}
