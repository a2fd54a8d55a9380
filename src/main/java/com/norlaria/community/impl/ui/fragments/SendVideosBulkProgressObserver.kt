/*
 * Passes each ResultViewState of Unit to the fragment's observerSendVideosBulkProgress; with a
 * Unit payload, only the state itself carries information.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.data.ResultViewState

import kotlin.Unit

internal class SendVideosBulkProgressObserver(private val receiver: CommunityFragment) : Function1<ResultViewState<Unit>, Unit> {

    override fun invoke(progress: ResultViewState<Unit>) {
        receiver.observerSendVideosBulkProgress(progress)
    }
}
