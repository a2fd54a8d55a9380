/*
 * Builds the two Material color sets from the palette; both share the same primary, primaryVariant
 * and secondary colors.
 */
package com.norlaria.base.ui

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

/**
 * by lazy builds the Colors object on the first read and returns the same instance on every later
 * read.
 */
val lightThemeColors by lazy {
    lightColors(
        primary = primaryMain,
        primaryVariant = colorMid,
        secondary = dark,
    )
}

val darkThemeColors by lazy {
    darkColors(
        primary = primaryMain,
        primaryVariant = colorMid,
        secondary = dark
    )
}
