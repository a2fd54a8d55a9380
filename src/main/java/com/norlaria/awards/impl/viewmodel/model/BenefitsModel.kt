/*
 * Pairs a BenefitType with its name texts; the second underlined text defaults to String.EMPTY.
 */
package com.norlaria.awards.impl.viewmodel.model

import com.norlaria.base.ui.extensions.EMPTY

data class BenefitsModel(
    val benefitType: BenefitType,
    val nameBenefit: String,
    val nameBenefitUnderlined: String,
    val nameBenefitUnderlined2: String = String.EMPTY
)
