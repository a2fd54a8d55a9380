/*
 * Renders a screen on a vertical gradient that shows only a small loader while isLoading is true,
 * and otherwise a Scaffold whose bottom bar holds a card with PlanCardContent and whose body is a
 * lazy list filled by passItems. One remembered MutableState<Plan?> is created here and passed to
 * both the bottom bar and the list, so they share one selection object. selectPlan writes that
 * state and selectedPlanOf reads it. onSelectPlan is passed only to the bottom bar.
 */
package com.norlaria.fullpass.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.backgroundColorMidVar
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.secondaryDark
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.fullpass.impl.viewmodel.model.FullPassModel

@Composable
fun FullPassScreen(
    premiumData: FullPassModel?,
    hasUser: Boolean,
    isLoading: Boolean,
    onSelectPlan: (Plan?) -> Unit,
) {
    val brush = Brush.verticalGradient(
        listOf(
            Color(0xFF0D1A2E),
            Color(0xFF1C1F65)
        )
    )
    // The state starts as null and stays null until selectPlan is called. remember keeps it across
    // recompositions but drops it when the screen leaves composition.
    val selectedPlan = remember { mutableStateOf<Plan?>(null) }
    Column(
        Modifier.background(
            brush = brush
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, the Scaffold is not composed at all. The selection survives this because
        // it is remembered above the branch.
        if (isLoading) {
            NorlariaLoader(size = 20.dp, strokeWidth = 2.dp, color = secondaryDark)
        } else {
            // The transparent Scaffold background lets the column's gradient show behind the list.
            // The Scaffold's paddingValues keep the list clear of the bottom bar.
            Scaffold(
                bottomBar = {
                    Card(
                        shape = RoundedCornerShape(8.dp, 8.dp),
                        backgroundColor = backgroundColorMidVar
                    ) {
                        PlanCardContent(onSelectPlan, selectedPlan)
                    }
                },
                backgroundColor = Color.Transparent,
                content = { paddingValues ->
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        passItems(hasUser, premiumData, selectedPlan)
                    }
                }
            )
        }
    }
}

/**
 * Returns null when no plan has been chosen yet.
 */
internal fun selectedPlanOf(state: MutableState<Plan?>): Plan? = state.value

/**
 * Only a non-null Plan can be stored through this function, so it never clears a selection.
 */
internal fun selectPlan(state: MutableState<Plan?>, plan: Plan) {
    state.value = plan
}

/**
 * Preview only: the real screen's parameters are not used here.
 */
@Preview
@Composable
private fun PreviewFullPassScreen() {
    NorlariaTheme {
        PreviewFullPassScreenContent()
    }
}
