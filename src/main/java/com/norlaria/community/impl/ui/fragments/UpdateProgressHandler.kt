/*
 * Called with a duration, a video and a player, and records that player as the fragment's current
 * one.
 */
package com.norlaria.community.impl.ui.fragments

import com.google.android.exoplayer2.ExoPlayer
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal class UpdateProgressHandler(
    private val fragment: CommunityFragment
): Function3<Long, NorlariaVideoModel, ExoPlayer, Unit> {
    override fun invoke(duration: Long, video: NorlariaVideoModel, player: ExoPlayer) {
        // This is assigned before updateProgressBar so that the progress bar is driven by this
        // player.
        fragment.currentPlayer = player
        fragment.updateProgressBar()
        println("duration $duration")
    }
}
