/*
 * Holds dp spacing steps as whole multiples of a 4dp unit, from 0dp up to 40dp, shared by layouts
 * through these constants.
 */
package com.norlaria.components.foundations

import androidx.compose.ui.unit.dp

/**
 * Norlaria Spacing System (4dp base unit)
 *
 * Sistema de espaçamento consistente com 4dp como unidade base.
 */
object NorlariaSpacing {
    val none = 0.dp
    val xs = 4.dp      // 1 unit
    val sm = 8.dp      // 2 units
    val md = 16.dp     // 4 units
    val lg = 24.dp     // 6 units
    val xl = 32.dp     // 8 units
    val xxl = 40.dp    // 10 units
}
