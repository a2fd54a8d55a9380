/*
 * Reports the constant view-type id 2 through ViewType for premium award items.
 */
package com.norlaria.awards.impl.viewmodel.model

class PremiumAwardViewType: ViewType {
    override fun getViewType(): Int = PointsAndAwardsItem.TYPE_PREMIUM_AWARDS
}
