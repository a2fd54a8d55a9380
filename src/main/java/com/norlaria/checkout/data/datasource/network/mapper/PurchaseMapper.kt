/*
 * Reduces a purchase response to the boolean under its 'success' key.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean

object PurchaseMapper {

    fun parse(jsonObject: JsonObject): Boolean =
        jsonObject.getBoolean("success")
}
