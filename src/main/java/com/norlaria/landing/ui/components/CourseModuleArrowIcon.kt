/*
 * Composable function object that draws a white arrow icon pointing in a direction set by a shared
 * boolean state. Reading that MutableState during composition means that when it is given the same
 * state that CourseModuleToggle inverts, each toggle recomposes the icon and turns it 180 degrees.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.norlaria.base.ui.white
import com.norlaria.landing.R

internal class CourseModuleArrowIcon(
    private val showCapsules: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arrow points up while the capsules are shown, down otherwise
        val rotation = if (showCapsules.value) 0f else 180f
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_circle_arrow_up),
            contentDescription = null,
            modifier = Modifier.rotate(rotation),
            tint = white
        )
    }
}
