/*
 * Composable lambda with a RowScope receiver, so it fits a row of actions; it shows an icon button
 * that calls onShare on click.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.ui.white
import com.norlaria.landing.R

internal class CourseTopBarActionIcon(
    private val onShare: () -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(
            onClick = onShare,
            content = {
                Icon(painterResource(R.drawable.ic_share_landing), contentDescription = null, tint = white)
            }
        )
    }
}
