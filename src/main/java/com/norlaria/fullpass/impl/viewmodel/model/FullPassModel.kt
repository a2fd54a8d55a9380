/*
 * Bundles free and premium award models, the available plans, the current plan (null when there is
 * none), and the course and specialization category lists into one immutable value.
 */
package com.norlaria.fullpass.impl.viewmodel.model

import com.norlaria.awards.impl.viewmodel.model.FreeAwardsModel
import com.norlaria.awards.impl.viewmodel.model.PremiumAwardsModel
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

data class FullPassModel(
    val freeAwardsModel: FreeAwardsModel,
    val premiumAwardsModel: PremiumAwardsModel,
    val plans: List<Plan>,
    val currentPlan: Plan?,
    val coursesCategories: List<CategoryModel>,
    val specializationsCategories: List<CategoryModel>
)
