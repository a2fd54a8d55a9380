/*
 * Carries the same plan, role, login and points fields as CommunityModel, but no videos.
 */
package com.norlaria.community.impl.viewmodel.model

import com.norlaria.checkout.domain.entity.Plan

data class CommunityRefreshModel(
    val currentPlan: Plan,
    val role: String,
    val isLogged: Boolean,
    val myPoints: Int
)
