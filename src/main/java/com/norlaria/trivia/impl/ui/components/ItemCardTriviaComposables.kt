/*
 * Renders two trivia bars stacked on a white surface so that NorlariaBottomBarTrivia can be
 * compared in two states in the IDE preview. Both bars are built from the same inline Trivia sample
 * with three RewardTrivia awards. Only the enrolled count, isNextTrivia and time differ between
 * them. No state is kept between renders; every value is rebuilt each time the preview
 * draws.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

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
        // The Column places the first bar above the second.
        Column {
            // Timestamp.now() makes date differ on every render.
            NorlariaBottomBarTrivia(trivia = Trivia(
                id = 0L,
                name = "Trivia de prueba",
                description = "Descripción de prueba",
                category = "Categoría de prueba",
                tips = "Tips de prueba",
                rules = "Reglas de prueba",
                date = Timestamp.now(),
                isActive = false,
                rewards = listOf(
                    RewardTrivia("Premio 1", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 1),
                    RewardTrivia("Premio 2", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 2),
                    RewardTrivia("Premio 3", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 3)
                ),
                numberOfEnrolled = 5450
            ),
            isNextTrivia = true,
                time = 618847,
                signUpForTrivia = ItemCardTriviaNoOp
            )
            // Uses the same data as the first bar except for the enrolled count, which is 2450
            // rather than 5450, isNextTrivia, which is false, and a different time.
            NorlariaBottomBarTrivia(trivia = Trivia(
                id = 0L,
                name = "Trivia de prueba",
                description = "Descripción de prueba",
                category = "Categoría de prueba",
                tips = "Tips de prueba",
                rules = "Reglas de prueba",
                date = Timestamp.now(),
                isActive = false,
                rewards = listOf(
                    RewardTrivia("Premio 1", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 1),
                    RewardTrivia("Premio 2", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 2),
                    RewardTrivia("Premio 3", "Descripción de premio 1", 1, "https://assets.example/uploads/medalla.png", 3)
                ),
                numberOfEnrolled = 2450
            ),
            isNextTrivia = false,
                time = 16518847,
                signUpForTrivia = ItemCardTriviaNoOp
            )
        }
    }
}
