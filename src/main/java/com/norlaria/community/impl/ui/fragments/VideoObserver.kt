/*
 * Relays each ResultViewState of NorlariaVideoModel to the fragment's observerGetVideo, so the
 * fragment's handler can be registered as a function object.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

import kotlin.Unit

internal class VideoObserver(private val receiver: CommunityFragment) : Function1<ResultViewState<NorlariaVideoModel>, Unit> {

    override fun invoke(videoModel: ResultViewState<NorlariaVideoModel>) {
        receiver.observerGetVideo(videoModel)
    }
}
