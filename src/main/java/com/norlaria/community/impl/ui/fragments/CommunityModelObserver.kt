/*
 * Forwards each ResultViewState of CommunityModel it receives to the fragment's
 * observerCommunityModel, so that method can be passed as a one-argument callback.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState
import com.norlaria.community.impl.viewmodel.model.CommunityModel

import kotlin.Unit

internal class CommunityModelObserver(private val receiver: CommunityFragment) : Function1<ResultViewState<CommunityModel>, Unit> {

    override fun invoke(communityModel: ResultViewState<CommunityModel>) {
        receiver.observerCommunityModel(communityModel)
    }
}
