/*
 * Reduces a prices JSON object to the sale Price by taking every field from its 'SALE' entry. When
 * 'SALE' is missing, all strings become empty and finalPrice becomes 0.0. RentMapper reads a
 * 'RENT' entry of the same shape.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.Price

object PriceMapper {

    fun parseJson(jsonObject: JsonObject): Price =
        Price(
            visualBeforePrice = jsonObject.getJsonObject("SALE")?.getString("visual_price").orEmpty(),
            visualFinalPrice = jsonObject.getJsonObject("SALE")?.getString("visual_final_price")
                .orEmpty(),
            currencySign = jsonObject.getJsonObject("SALE")
                ?.getString("visual_currency_symbol").orEmpty(),
            separator = jsonObject.getJsonObject("SALE")?.getString("separator").orEmpty(),
            finalPrice = jsonObject.getJsonObject("SALE")?.getDouble("final_price") ?: 0.0,
            googlePlayId = jsonObject.getJsonObject("SALE")?.getString("google_play_id").orEmpty(),
        )

}
