/*
 * Hands each ResultViewState of Unit to the fragment's observerFollowUser without inspecting it.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState

import kotlin.Unit

internal class FollowUserObserver(private val receiver: CommunityFragment) :
    Function1<ResultViewState<Unit>, Unit> {

    override fun invoke(follow: ResultViewState<Unit>) {
        receiver.observerFollowUser(follow)
    }
}
