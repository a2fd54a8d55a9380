/*
 * Implements ViewType with a fixed view type of 1 for free award items.
 */
package com.norlaria.awards.impl.viewmodel.model

/**
 * Free award view type.
 *
 * @constructor Create empty Free award view type
 */
class FreeAwardViewType: ViewType {

    override fun getViewType(): Int = PointsAndAwardsItem.TYPE_FREE_AWARDS
}
