/*
 * Builds the Plan a user is subscribed to from a response that nests the plan under 'subscription'
 * and then 'plan'. Plan fields come from that inner object, expire_date comes from 'subscription',
 * and has_subscription comes from the top level, so one Plan carries both the plan and the
 * subscription state.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.Plan

object SubscriptionMapper {

    /**
     * Unlike PlanMapper's single-plan path, free_message and people_coverage are read from the
     * plan object itself, not from the outer object.
     */
    fun parseJson(jsonObject: JsonObject): Plan =
        jsonObject
            .getJsonObject("subscription")
            ?.getJsonObject("plan")
            .let { subscriptionJsonObject ->
                Plan(
                    id = subscriptionJsonObject.getString("id").orEmpty(),
                    name = subscriptionJsonObject.getString("name").orEmpty(),
                    price = subscriptionJsonObject.getJsonObject("prices")
                        ?.let(PriceMapper::parseJson),
                    recommended = subscriptionJsonObject.getBoolean("recommended"),
                    promo = subscriptionJsonObject.getBoolean("promo"),
                    duration = subscriptionJsonObject.getInt("duration"),
                    welcomePoints = subscriptionJsonObject.getInt("welcome_points"),
                    pointsMultiplier = subscriptionJsonObject.getInt("points_multiplier"),
                    tier = subscriptionJsonObject.getInt("tier"),
                    expireDate = jsonObject
                        .getJsonObject("subscription").getString("expire_date")
                        .orEmpty(),
                    hasSubscription = jsonObject.getBoolean("has_subscription"),
                    freeMessage = subscriptionJsonObject.getString("free_message").orEmpty(),
                    peopleCoverage = subscriptionJsonObject.getInt("people_coverage"),
                )
            }
}
