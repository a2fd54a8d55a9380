/*
 * Describes one plan with price strings, benefits and awards; isChecked is mutable yet counts in
 * equals and hashCode.
 */
package com.norlaria.fullpass.impl.viewmodel.model

import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel

data class PlanCard(
    val planName: String,
    val planPrice: String,
    val planDiscountPrice: String,
    val benefits: List<BenefitsCard>,
    val planAwards: List<ProductAwardModel> = arrayListOf(),
    var isChecked: Boolean = false
)
