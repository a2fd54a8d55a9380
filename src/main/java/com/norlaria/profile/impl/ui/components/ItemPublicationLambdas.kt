/*
 * Supplies composable content that shows ItemPublication for a fixed video model with a no-op
 * callback, and the same content inside a Surface.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal val itemPublicationLambda1: @Composable () -> Unit = {
    val video = NorlariaVideoModel().apply {
        // The raw like count and its display text are set independently here, not derived from one
        // another.
        countLikes = 20254
        countLikeFormat = "20"
    }
    ItemPublication(video, {})
}

internal val itemPublicationLambda2: @Composable () -> Unit = {
    Surface(content = itemPublicationLambda1)
}
