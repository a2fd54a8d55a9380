/*
 * Builds Plan entities from plan JSON, either from a whole array of plan objects or from a single
 * plan nested under 'plan'. Both paths use the same key names and hand the 'prices' object to
 * PriceMapper, so a change in the price format is made in one place.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.Plan

object PlanMapper {

    /**
     * Keeps the order of the array. Every element must be a JSON object, because asJsonObject
     * throws otherwise and aborts the whole list. The 10 is only an initial capacity, not a limit.
     */
    fun parseJson(jsonArray: JsonArray): List<Plan> =
        buildList(10) {
            jsonArray.forEach { jsonElement ->
                val jsonObject = jsonElement.asJsonObject
                add(
                    Plan(
                        id = jsonObject.getString("id").orEmpty(),
                        name = jsonObject.getString("name").orEmpty(),
                        price = jsonObject.getJsonObject("prices")?.let(PriceMapper::parseJson),
                        recommended = jsonObject.getBoolean("recommended"),
                        promo = jsonObject.getBoolean("promo"),
                        duration = jsonObject.getInt("duration"),
                        welcomePoints = jsonObject.getInt("welcome_points"),
                        pointsMultiplier = jsonObject.getInt("points_multiplier"),
                        tier = jsonObject.getInt("tier"),
                        freeMessage = jsonObject.getString("free_message").orEmpty(),
                        peopleCoverage = jsonObject.getInt("people_coverage"),
                    )
                )
            }
        }

    /**
     * The plan fields are read from the nested 'plan' object, but expire_date, free_message and
     * people_coverage come from the outer object, so this response is expected to carry them
     * beside 'plan'.
     */
    fun parseJson(jsonObject: JsonObject): Plan =
        jsonObject
            .getJsonObject("plan")
            .let { planJsonObject ->
                Plan(
                    id = planJsonObject.getString("id").orEmpty(),
                    name = planJsonObject.getString("name").orEmpty(),
                    price = planJsonObject.getJsonObject("prices")?.let(PriceMapper::parseJson),
                    recommended = planJsonObject.getBoolean("recommended"),
                    promo = planJsonObject.getBoolean("promo"),
                    duration = planJsonObject.getInt("duration"),
                    welcomePoints = planJsonObject.getInt("welcome_points"),
                    pointsMultiplier = planJsonObject.getInt("points_multiplier"),
                    tier = planJsonObject.getInt("tier"),
                    expireDate = jsonObject.getString("expire_date").orEmpty(),
                    freeMessage = jsonObject.getString("free_message").orEmpty(),
                    peopleCoverage = jsonObject.getInt("people_coverage"),
                )
            }

}
