/*
 * Calls SpecializationScreen with a hard-coded Specialization so the screen can be composed
 * without loading data: two courses, an offer price, rating counts and an enrollable, not-enrolled
 * state, with every callback doing nothing.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.runtime.Composable

import com.norlaria.checkout.domain.entity.Price
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.domain.entity.SpecializationCourse
import com.norlaria.landing.domain.entity.ProductAvailability

@Composable
internal fun SpecializationPreview() {
    SpecializationScreen(
        Specialization(
            name = "Especialización en Tecnologías disruptivas e Innovación",
            amountStudents = 142,
            courses = listOf(
                SpecializationCourse(title = "Course 1"),
                SpecializationCourse(title = "Course 2"),
            ),
            price = Price(
                displayPrice = "S/ 750,00",
                displayOfferPrice = "S/ 350,00",
                offerPrice = 350.0,
            ),
            rating = 4.5,
            countRatings = 142536,
            availability = ProductAvailability.AVAILABLE_ENROLLMENT.id,
            isEnrolled = false,
            isAvailable = true,
        ),
        emptyList(),
        isFindingSpecialization = false,
        isSpecializationError = false,
        onRetry = {},
        onShareClick = {},
        onBack = {},
    )
}
