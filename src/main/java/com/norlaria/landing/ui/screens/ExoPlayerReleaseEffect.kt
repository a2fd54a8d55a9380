/*
 * Frees the given ExoPlayer when Compose disposes the effect; afterwards that player instance must
 * not be used again.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerReleaseEffect(
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }
}
