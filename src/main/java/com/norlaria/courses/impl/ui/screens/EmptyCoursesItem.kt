/*
 * Lazy list item that shows the empty-courses screen and forwards its start-here click to the
 * given callback.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class EmptyCoursesItem(
    private val onClickStartHere: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyCoursesScreen(
            onClickStartHere = onClickStartHere
        )
    }
}
