/*
 * Cleanup for the YouTube player effect. When disposed, it detaches the state listener, releases
 * the player view and clears the shared player reference that PlayerStateListener fills in
 * onReady.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Ref

private class PlayerDisposable(
    val playerView: YouTubePlayerView,
    val listener: PlayerStateListener,
    val player: Ref.ObjectRef<YouTubePlayer?>,
) : DisposableEffectResult {
    override fun dispose() {
        playerView.removeYouTubePlayerListener(listener)
        playerView.release()
        // Nulling the shared reference means later readers of player find no player after the view
        // is released.
        player.element = null
    }
}
