/*
 * Composable lambda that shows a player for the course trailer, using the course's library id and
 * trailer tag.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.runtime.Composable
import com.norlaria.checkout.domain.entity.Course

internal class CourseBunnyPlayer(
    private val course: Course
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BunnyPlayerComposable(
            libraryId = course.libraryCategoryId,
            videoId = course.bunnyTrailer,
            onEvent = IgnoreBunnyPlayerEvent
        )
    }
}
