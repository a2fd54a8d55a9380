/*
 * Provides a composable that draws LandingCardSimple with a fixed title and a fixed description
 * text.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable

internal val landingCardSimpleLambda1: @Composable () -> Unit = {
    LandingCardSimple(
        title = "Duración de la especialización:",
        description = "21 horas (videos, ejercicios y práctica)"
    )
}
