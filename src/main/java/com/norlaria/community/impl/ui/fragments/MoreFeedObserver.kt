/*
 * Forwards feed results to the fragment's observerMoreFeed; each state holds a Pair of a
 * NorlariaVideoModel list and a Boolean, and both are passed on untouched.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

import kotlin.Pair
import kotlin.Unit

internal class MoreFeedObserver(private val receiver: CommunityFragment) :
    Function1<ResultViewState<Pair<List<NorlariaVideoModel>, Boolean>>, Unit> {

    override fun invoke(moreFeed: ResultViewState<Pair<List<NorlariaVideoModel>, Boolean>>) {
        receiver.observerMoreFeed(moreFeed)
    }
}
