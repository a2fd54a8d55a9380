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
            courses = listOf(
                SpecializationCourse(name = "Course 1"),
                SpecializationCourse(name = "Course 2"),
            ),
            price = Price(
                visualBeforePrice = "750.00",
                visualFinalPrice = "350.00",
                currencySign = "S/",
                separator = ",",
                finalPrice = 350.0,
            ),
            rating = 4.5,
            studentsCount = 142,
            availability = ProductAvailability.AVAILABLE_ENROLLMENT.id,
        ),
        emptyList(),
        isUserB2b = false,
        loading = false,
        onShare = {},
        onBack = {},
    )
}
