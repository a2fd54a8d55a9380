/*
 * Parts of FullPassScreen: the bottom bar content that shows the chosen plan and hands it to
 * onSelectPlan through the subscribe button, the list items (the current subscription for a
 * subscriber, otherwise the free plan line for a signed-in user and one selectable card per plan),
 * and the preview content with one sample plan.
 */
package com.norlaria.fullpass.impl.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.awards.impl.viewmodel.model.FreeAwardsModel
import com.norlaria.awards.impl.viewmodel.model.PremiumAwardsModel
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.light
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.Price
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.fullpass.impl.ui.components.ItemPlans
import com.norlaria.fullpass.impl.viewmodel.model.FullPassModel

/**
 * Builds the bottom bar from the plan that selectedPlanOf reads out of selectedPlan. The same
 * state object goes to SelectPlanAction, so the button acts on the state that the list cards
 * write.
 */
@Composable
fun PlanCardContent(onSelectPlan: (Plan?) -> Unit, selectedPlan: MutableState<Plan?>) {
    val plan = selectedPlanOf(selectedPlan)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With a plan named "Full Pass mensual", this shows the name, a space and the formatted
        // final price. A plan with a null price shows the name and a trailing space. With no plan,
        // it shows the fixed prompt.
        Text(
            text = plan?.let { "${it.name} ${it.price?.getFormattedFinalPrice().orEmpty()}" } ?: "Elige un plan",
            style = MaterialTheme.typography.body1,
            color = white
        )
        // Disabled while no plan is selected, so the click action can only be triggered after a
        // card has set one.
        NorlariaButton(
            text = "Suscribirme",
            enabled = plan != null,
            onClick = SelectPlanAction(onSelectPlan, selectedPlan)
        )
    }
}

/**
 * Adds rows to the enclosing lazy list. A subscriber gets exactly one item and then the function
 * returns, so no free line and no plan cards appear.
 */
fun LazyListScope.passItems(hasUser: Boolean, premiumData: FullPassModel?, selectedPlan: MutableState<Plan?>) {
    val currentPlan = premiumData?.currentPlan
    // == true also covers a null model, a null currentPlan or a null flag; each of those falls
    // through to the non-subscriber rows.
    if (currentPlan?.hasSubscription == true) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Inside this branch currentPlan is known to be non-null, because the comparison
                // above can only be true for a non-null value.
                Text(text = currentPlan.name, color = white, fontWeight = FontWeight.Bold)
                // expireDate is inserted as it is, with no date formatting.
                Text(text = "Renovación: ${currentPlan.expireDate}", color = light)
            }
        }
        return
    }
    // A signed-in user without a subscription sees the free line above the cards. A guest sees
    // only the cards.
    if (hasUser) {
        item { Text(text = "Tu plan actual: Gratis", color = white, fontWeight = FontWeight.Bold) }
    }
    // A null model or null plans gives an empty list, so no cards appear. Each card is marked
    // selected when == says it equals the stored plan, and a tap writes the plan into selectedPlan
    // through selectPlan.
    items(premiumData?.plans.orEmpty()) { plan ->
        ItemPlans(
            plan = plan,
            planSelected = selectedPlanOf(selectedPlan) == plan,
            onPlanSelected = { selectPlan(selectedPlan, it) }
        )
    }
}

/**
 * Renders FullPassScreen with one fixed plan, a signed-in user and a no-op onSelectPlan, so
 * pressing subscribe in the preview does nothing.
 */
@Composable
fun PreviewFullPassScreenContent() {
    val plan = Plan(
        id = "1",
        name = "Full Pass mensual",
        price = Price("99.90", "39.90", "S/", ".", 39.9, ""),
        duration = 1,
        freeMessage = "",
        peopleCoverage = 1
    )
    FullPassScreen(
        premiumData = FullPassModel(FreeAwardsModel(), PremiumAwardsModel(), listOf(plan), null, emptyList(), emptyList()),
        hasUser = true,
        isLoading = false,
        onSelectPlan = {}
    )
}
