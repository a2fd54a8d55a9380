/*
 * Renders two trivia cards stacked on a white surface so that ItemCardTrivia can be compared in
 * two states in the IDE preview. Both cards are built from the same inline Trivia sample with
 * three RewardTrivia awards. Only counter, hasBadgeNew and the trailing positional argument differ
 * between them. No state is kept between renders; every value is rebuilt each time the preview
 * draws.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.firebase.Timestamp
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.viewmodel.model.RewardTrivia
import com.norlaria.trivia.impl.viewmodel.model.Trivia

/**
 * Being private and top-level, this function is visible only in its own file, so its name does not
 * clash with the previews of the same name in the same package.
 */
@Preview
@Composable
private fun counterPreview() {
    Surface (color = white){
        // The Column places the first card above the second, each with 20dp of horizontal and 8dp
        // of vertical padding.
        Column {
            // Timestamp.now() makes dateStart differ on every render. The unnamed last argument
            // after named ones compiles only because Kotlin accepts it when it sits in its
            // declared parameter position.
            ItemCardTrivia(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), trivia = Trivia(
                id = 0L,
                name = "Trivia de prueba",
                description = "Descripción de prueba",
                category = "Categoría de prueba",
                tips = "Tips de prueba",
                rules = "Reglas de prueba",
                dateStart = Timestamp.now(),
                isActive = 0,
                awards = listOf(
                    RewardTrivia("Premio 1", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 1),
                    RewardTrivia("Premio 2", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 2),
                    RewardTrivia("Premio 3", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 3)
                ),
                counter = 5450,
                isFeatured = false
            ),
            hasBadgeNew = true,
                618847
            )
            // Uses the same data as the first card except for counter, which is 2450 rather than
            // 5450, hasBadgeNew, which is false, and a different trailing number.
            ItemCardTrivia(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), trivia = Trivia(
                id = 0L,
                name = "Trivia de prueba",
                description = "Descripción de prueba",
                category = "Categoría de prueba",
                tips = "Tips de prueba",
                rules = "Reglas de prueba",
                dateStart = Timestamp.now(),
                isActive = 0,
                awards = listOf(
                    RewardTrivia("Premio 1", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 1),
                    RewardTrivia("Premio 2", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 2),
                    RewardTrivia("Premio 3", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 3)
                ),
                counter = 2450,
                isFeatured = false
            ),
            hasBadgeNew = false,
                16518847
            )
        }
    }
}
