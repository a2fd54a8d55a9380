/*
 * Reads the active flag of a nested subscription object, returning false when the object or the
 * flag is absent.
 */
package com.norlaria.profile.impl.viewmodel.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getJsonObject

object SubscriptionMapper {
    fun parseJson(jsonObject: JsonObject): Boolean {
        return jsonObject.getJsonObject("subscription")?.getBoolean("active") ?: false
    }
}
