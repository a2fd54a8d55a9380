/*
 * Holds the spacing scale in density-independent pixels; from spaceExtraSmall each step doubles:
 * 4, 8, 16 and so on up to 256.
 */
package com.norlaria.base.ui

import androidx.compose.ui.unit.dp

object Dimens {
    val default = 0.dp

    // puedes usar Dimens.spacingXXS
    val spacingXXS        = 2.dp

    val spaceExtraSmall   =  4.dp
    val spaceSmall        =  8.dp
    val spaceMedium       = 16.dp

    val spaceLarge        = 32.dp
    val spaceExtraLarge   = 64.dp
    val spaceXXLarge      = 128.dp
    val spaceXXXLarge     = 256.dp
}
