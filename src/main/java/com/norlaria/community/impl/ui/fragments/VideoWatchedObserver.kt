/*
 * Forwards results to the fragment's observeVideoWatched; each ResultViewState wraps a Pair of an
 * Int and a PointsProgressModel, and the pair is passed whole rather than unpacked here.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel

import kotlin.Pair
import kotlin.Unit

internal class VideoWatchedObserver(private val receiver: CommunityFragment) :
    Function1<ResultViewState<Pair<Int, PointsProgressModel>>, Unit> {

    override fun invoke(intPointsProgress: ResultViewState<Pair<Int, PointsProgressModel>>) {
        receiver.observeVideoWatched(intPointsProgress)
    }
}
