/*
 * Runs the favorite action on whichever video card the fragment reports as currently visible, and
 * is handed to the options dialog as its callback.
 */
package com.norlaria.community.impl.ui.fragments

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.orZero
import com.norlaria.community.impl.ui.adapters.VideoAdapter

internal class FavoriteVisibleVideoHandler(
    private val fragment: CommunityFragment
): Function0<Unit> {
    /**
     * A null position becomes whatever orZero yields, and if no holder is bound there or it is not
     * a VideoViewHolder the call does nothing.
     */
    override fun invoke() {
        // Obtener el ViewHolder en la posición específica
        val viewHolder: RecyclerView.ViewHolder? = fragment.binding.communityRecyclerView.
            findViewHolderForAdapterPosition(fragment.currentVisiblePosition.orZero())
        (viewHolder as? VideoAdapter.VideoViewHolder)?.performFavoriteClick()
    }
}
