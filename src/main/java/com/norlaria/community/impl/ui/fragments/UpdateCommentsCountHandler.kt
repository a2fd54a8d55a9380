/*
 * Finds the view holder at the fragment's current visible position and asks it to run
 * updateCountComments.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.base.ui.extensions.orZero
import com.norlaria.community.impl.ui.adapters.VideoAdapter

import kotlin.Unit

internal class UpdateCommentsCountHandler(private val fragment: CommunityFragment) :
    Function1<Int?, Unit> {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * as? cast also yields null for other holder types, so either case does nothing.
     */
    override fun invoke(newCount: Int?) {
        (fragment.binding.communityRecyclerView.findViewHolderForAdapterPosition(
            fragment.currentVisiblePosition.orZero()
        ) as? VideoAdapter.VideoViewHolder)?.updateCountComments()
    }
}
