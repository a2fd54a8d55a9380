/*
 * Suspending plan lookups keyed by a country code, plus purchase validation, each wrapping its
 * outcome in ResultViewState.
 */
package com.norlaria.checkout.domain.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.ValidatePurchase

interface CheckoutRepository {
    suspend fun getPlans(countryCode: String): ResultViewState<List<Plan>>
    suspend fun getCurrentPlan(countryCode: String): ResultViewState<Plan>
    suspend fun validatePurchase(data: ValidatePurchase): ResultViewState<Boolean>
}
