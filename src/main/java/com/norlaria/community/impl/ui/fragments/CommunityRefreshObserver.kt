/*
 * Wraps the fragment's observerCommunityRefreshModel as a one-argument function: every
 * ResultViewState of CommunityRefreshModel it is invoked with goes to that method unchanged.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState
import com.norlaria.community.impl.viewmodel.model.CommunityRefreshModel

import kotlin.Unit

internal class CommunityRefreshObserver(private val receiver: CommunityFragment) : Function1<ResultViewState<CommunityRefreshModel>, Unit> {

    override fun invoke(refreshModel: ResultViewState<CommunityRefreshModel>) {
        receiver.observerCommunityRefreshModel(refreshModel)
    }
}
