/*
 * Listens to a YouTube player. When the player is ready, it stores the player in the shared
 * reference and loads the current trivia's stream from the start. Errors are logged under a fixed
 * tag. The same Ref is handed to PlayerDisposable, which clears it on disposal, so both see one
 * player holder.
 */
package com.norlaria.trivia.impl.ui.screen

import android.util.Log
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlin.jvm.internal.Ref

internal class PlayerStateListener(
    val player: Ref.ObjectRef<YouTubePlayer?>
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)
        // The player is stored before the video loads, so holders of the reference can reach it as
        // soon as it is ready.
        player.element = youTubePlayer
        youTubePlayer.loadVideo(
            videoId = getVideoStreamingCode(
                url = CurrentTrivia.getCurrentTrivia()?.streamingUrl.orEmpty()
            ),
            startSeconds = 0f
        )
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        super.onStateChange(youTubePlayer, state)
        when (state) {
            PlayerState.PLAYING -> {

            }
            PlayerState.BUFFERING -> {

            }
            PlayerState.ENDED -> {

            }
            else -> { /* no-op */
            }
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        super.onError(youTubePlayer, error)
        // Only the error name is logged, and playback is not restarted here.
        Log.e("ExampleTopBarLiveTrivia", "onError: ${error.name}")
    }
}
