/*
 * Two values telling whether a plan includes a benefit, read through BenefitsCard.hasBenefit.
 */
package com.norlaria.fullpass.impl.viewmodel.model

enum class HasBenefitType {
    HAVE,
    DONT_HAVE
}
