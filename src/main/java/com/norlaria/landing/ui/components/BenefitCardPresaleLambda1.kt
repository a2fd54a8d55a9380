/*
 * Holds a ready-made composable that draws BenefitCardPresale for one fixed Benefit, so the card
 * can be shown without any loaded data.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable
import com.norlaria.checkout.domain.entity.Benefit

internal val benefitCardPresaleLambda1: @Composable () -> Unit = {
    BenefitCardPresale(
        Benefit(
            "Certificado especial firmado por Mateo al terminar el curso",
            "Certificado especial firmado por Mateo al terminar el curso",
            "",
            false
        )
    )
}
