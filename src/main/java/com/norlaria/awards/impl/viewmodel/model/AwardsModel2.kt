package com.norlaria.awards.impl.viewmodel.model

/**
 * Awards Model 2.
 *
 * @property freeAwardsModel Free awards model.
 * @property premiumAwardsModel Premium awards model.
 */
data class AwardsModel2 (
    val freeAwardsModel: FreeAwardsModel,
    val premiumAwardsModel: PremiumAwardsModel
)
