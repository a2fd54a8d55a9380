package com.norlaria.fullpass.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.Price

/**
 * Holds composable lambdas that preview ItemPlans. The first draws a selected one-month plan with
 * sample prices, a promotion label and a click handler that does nothing. The second renders that
 * same lambda inside a Material Surface, which supplies the surface background and content color.
 */
object `ComposableSingletons$ItemPlansKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        ItemPlans(
            data = Plan(
                id = "1",
                name = "Full Pass mensual",
                planBonus = emptyList(),
                price = Price("99,99", "39,90", "S/", "", 39.9, ""),
                isPopular = false,
                isRecommended = false,
                months = 1,
                promotionLabel = "2x1",
            ),
            isSelected = true,
            onClickPlan = {},
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}
