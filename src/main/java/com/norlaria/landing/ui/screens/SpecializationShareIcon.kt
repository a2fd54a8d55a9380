/*
 * Draws the ic_share_landing vector from this module's own R, not the base module's, tinted white;
 * the null contentDescription marks it as decorative.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.norlaria.base.ui.white
import com.norlaria.landing.R

@Composable
internal fun SpecializationShareIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_share_landing),
        contentDescription = null,
        tint = white,
    )
}
