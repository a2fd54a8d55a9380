/*
 * Bundles free and premium award data, the optional current plan, and course and specialization
 * category lists into one immutable value.
 */
package com.norlaria.awards.impl.viewmodel.model

import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

data class PointsAndAwardsModel(
    val freeAwardsModel: FreeAwardsModel,
    val premiumAwardsModel: PremiumAwardsModel,
    val currentPlan: Plan?,
    val coursesCategories: List<CategoryModel>,
    val specializationsCategories: List<CategoryModel>
)
