/*
 * Draws the ic_arrow_left vector from the base module's resources, tinted light; the null
 * contentDescription marks it as decorative for accessibility.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.norlaria.base.ui.light

@Composable
internal fun SpecializationBackIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(id = com.norlaria.base.R.drawable.ic_arrow_left),
        contentDescription = null,
        tint = light,
    )
}
