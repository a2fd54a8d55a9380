/*
 * Distinct integer view-type codes for the points and awards list items.
 */
package com.norlaria.awards.impl.viewmodel.model

object PointsAndAwardsItem {
    const val TYPE_NOT_AUTH = 0
    const val TYPE_FREE_AWARDS = 1
    const val TYPE_PREMIUM_AWARDS = 2
}
