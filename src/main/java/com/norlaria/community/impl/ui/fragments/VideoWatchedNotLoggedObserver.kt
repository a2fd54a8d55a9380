/*
 * Sends each ResultViewState of Unit to the fragment's observeVideoWatchedNotLogged, unchanged and
 * without inspecting it.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState

import kotlin.Unit

internal class VideoWatchedNotLoggedObserver(private val receiver: CommunityFragment) :
    Function1<ResultViewState<Unit>, Unit> {
    override fun invoke(result: ResultViewState<Unit>) {
        receiver.observeVideoWatchedNotLogged(result)
    }
}
