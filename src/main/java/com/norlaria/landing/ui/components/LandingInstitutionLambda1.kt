/*
 * Supplies a composable that renders LandingInstitution for a single Institution. The Institution
 * is made from a drawable resource in this module's R class and a long fixed description, so the
 * block can be displayed without fetched content.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable
import com.norlaria.landing.R
import com.norlaria.landing.ui.screens.Institution

internal val landingInstitutionLambda1: @Composable () -> Unit = {
    LandingInstitution(
        Institution(
            brand = R.drawable.ic_siu,
            description = "San Ignacio University es una institución educativa estadounidense que se destaca por ofrecer una experiencia académica única y de vanguardia. Cuenta con una plana docente altamente calificada, comprometidos con la excelencia académica y el desarrollo integral de nuestros estudiantes."
        )
    )
}
