/*
 * Renders LandingCardItems with a title and two text entries, each mapped to a true or false flag.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable

/**
 * hashMapOf does not keep insertion order, so the two entries may not appear in the order written.
 */
internal val landingCardItemsLambda2: @Composable () -> Unit = {
    LandingCardItems(
        title = "A tu propio ritmo",
        benefits = hashMapOf(
            "Los cursos son grabados" to false,
            "Podrás verlos cuando quieras y cuántas veces quieras" to true
        )
    )
}
