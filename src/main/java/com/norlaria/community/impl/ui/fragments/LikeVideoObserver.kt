/*
 * Relays each ResultViewState carrying a PointsProgressModel to the fragment's observeLikeVideo,
 * so that method can be used as a function object for observation.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel

import kotlin.Unit

internal class LikeVideoObserver(private val receiver: CommunityFragment) : Function1<ResultViewState<PointsProgressModel>, Unit> {

    override fun invoke(pointsProgress: ResultViewState<PointsProgressModel>) {
        receiver.observeLikeVideo(pointsProgress)
    }
}
