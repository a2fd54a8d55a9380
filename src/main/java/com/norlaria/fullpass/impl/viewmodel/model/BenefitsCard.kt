/*
 * Holds one benefit row: whether the plan has it, its type and name, optional underlined or
 * colored text, and an info flag.
 */
package com.norlaria.fullpass.impl.viewmodel.model

import com.norlaria.awards.impl.viewmodel.model.BenefitType

data class BenefitsCard(
    val hasBenefit: HasBenefitType,
    val benefitType: BenefitType,
    val benefitName: String,
    val underlinedText: String? = null,
    val underlinedText2: String? = null,
    val coloredText: String? = null,
    val hasInfo: Boolean = false
)
