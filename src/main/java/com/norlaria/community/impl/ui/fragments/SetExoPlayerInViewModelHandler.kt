/*
 * Hands the player, which may be null, to the video view model unchanged.
 */
package com.norlaria.community.impl.ui.fragments

import com.google.android.exoplayer2.ExoPlayer

internal class SetExoPlayerInViewModelHandler(
    private val fragment: CommunityFragment
): Function1<ExoPlayer?, Unit> {
    override fun invoke(it: ExoPlayer?) {
        fragment.videoViewModel.exoPlayer = it
    }
}
