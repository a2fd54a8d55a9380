/*
 * Wraps the callback and the shared selection as a no-argument function that reports the plan
 * selected at the moment of invocation.
 */
package com.norlaria.fullpass.impl.ui.screens

import androidx.compose.runtime.MutableState
import com.norlaria.checkout.domain.entity.Plan

internal class SelectPlanAction(
    private val onSelectPlan: (Plan?) -> Unit,
    private val selectedPlan: MutableState<Plan?>
) : () -> Unit {
    override fun invoke() {
        onSelectPlan(selectedPlanOf(selectedPlan))
    }
}
