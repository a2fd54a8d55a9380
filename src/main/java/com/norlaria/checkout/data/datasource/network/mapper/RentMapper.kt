/*
 * Reads the 'RENT' entry of a prices JSON object into a Price, using the same entity and keys that
 * PriceMapper uses for 'SALE', so rent and sale prices can be handled alike.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.Price

object RentMapper {

    fun parseJson(jsonObject: JsonObject): Price =
        Price(
            visualBeforePrice = jsonObject.getJsonObject("RENT")?.getString("visual_price").orEmpty(),
            visualFinalPrice = jsonObject.getJsonObject("RENT")?.getString("visual_final_price")
                .orEmpty(),
            currencySign = jsonObject.getJsonObject("RENT")
                ?.getString("visual_currency_symbol").orEmpty(),
            separator = jsonObject.getJsonObject("RENT")?.getString("separator").orEmpty(),
            finalPrice = jsonObject.getJsonObject("RENT")?.getDouble("final_price") ?: 0.0,
            googlePlayId = jsonObject.getJsonObject("RENT")?.getString("google_play_id").orEmpty(),
        )

}
