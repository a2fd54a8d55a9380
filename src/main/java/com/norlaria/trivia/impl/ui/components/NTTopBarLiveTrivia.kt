/*
 * Shows a live trivia header: an embedded YouTube player, a live banner under it, and a
 * transparent back bar drawn over the top. The player view is built once and tied to the host
 * lifecycle, and a first listener cues the video from streamingUrl. The AndroidView factory then
 * initializes the view with a second listener and the options, and that listener loads the URL
 * held by CurrentTrivia. Both listeners derive a start offset from time.
 */
package com.norlaria.trivia.impl.ui.components

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun NorlariaTopBarLiveTrivia(streamingUrl: String, time: Long, onBack: () -> Unit = {}) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    var player: YouTubePlayer? = null
    // remember keeps one YouTubePlayerView across recompositions; registering it as an observer
    // passes the host lifecycle's events to it.
    val view: YouTubePlayerView = remember {
        YouTubePlayerView(context).apply {
            lifecycle.addObserver(this)
            // Manual initialize calls need automatic initialization switched off first.
            enableAutomaticInitialization = false
            initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // The offset uses Long integer division: time 120 gives 600 - 2 = 598 seconds.
                    youTubePlayer.cueVideo(getVideoStreamingCode(streamingUrl), 600f - (time / 60))
                }
            })

        }
    }

    // A new listener is built on every recomposition, but only the one present when the factory
    // first runs reaches the player.
    val listener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            super.onReady(youTubePlayer)
            player = youTubePlayer
            // With no current trivia the URL is "", so the id is "" too. Here time is not divided:
            // time 120 gives 480 seconds.
            youTubePlayer.loadVideo(
                getVideoStreamingCode(CurrentTrivia.getCurrentTrivia()?.streamingUrl ?: ""),
                600f - time
            )
        }

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerConstants.PlayerState
        ) {
            super.onStateChange(youTubePlayer, state)
            when (state) {
                PlayerConstants.PlayerState.BUFFERING -> {
                }

                PlayerConstants.PlayerState.PLAYING -> {
                }

                PlayerConstants.PlayerState.ENDED -> {

                }

                else -> {}
            }
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            super.onError(youTubePlayer, error)
            // Errors are only logged by name; playback is not retried.
            Log.e("NorlariaTopBarLiveTrivia", "onError: ${error.name}")
        }
    }

    // These map to IFrame player parameters: no controls, fullscreen allowed, autoplay, rel 0,
    // annotations hidden and captions shown.
    val options = IFramePlayerOptions.Builder()
    options.controls(0)
    options.fullscreen(1)
    options.autoplay(1)
    options.rel(0)
    options.ivLoadPolicy(3)
    options.ccLoadPolicy(1)


    // The Box stacks its children, so the TopAppBar declared after the Column is drawn over the
    // video.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The factory runs once, when this node enters composition. The height follows a 16:9
            // ratio of the full width.
            AndroidView(
                factory = {
                    view.apply {
                        enableAutomaticInitialization = false
                        initialize(listener, options.build())
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f)
            )

            // The banner gets the same time as its duration and square corners, so it sits flush
            // under the video.
            ItemBannerTrivia(
                time = time,
                isNextTrivia = true,
                shape = RoundedCornerShape(Dp(0f))
            )
        }

        // The transparent background and zero elevation keep the video visible beneath the back
        // icon.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onBack,
                    content = {
                        Icon(
                            imageVector = Icons.Rounded.ArrowBack,
                            contentDescription = "Back",
                        )
                    },

                    )
            },
            backgroundColor = Color.Transparent,
            elevation = Dp(0f)
        )
    }


}

// Extracts the video id that follows "embed/" in the streaming URL.
private fun getVideoStreamingCode(url: String): String {
    // "embed/" is matched without capturing it; group 1 takes the characters up to the next "/" or
    // "?".
    val regex = Regex("(?:embed/)([^/?]+)")
    return regex.find(url)?.groupValues?.getOrNull(1) ?: ""
}

@Preview
@Composable
private fun PreviewNorlariaTopBarLiveTrivia() {
    NorlariaTheme {
        NorlariaTopBarLiveTrivia(
            streamingUrl = "https://www.youtube.com/embed/dQw4w9WgXcQ"
            , time = 1209600L,
        )
    }
}
