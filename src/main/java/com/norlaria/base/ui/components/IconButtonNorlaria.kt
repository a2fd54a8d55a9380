/*
 * Pairs an Int icon value with a Compose Color as an immutable data class compared by value.
 */
package com.norlaria.base.ui.components

import androidx.compose.ui.graphics.Color

data class IconButtonNorlaria(val icon: Int, val color: Color)
