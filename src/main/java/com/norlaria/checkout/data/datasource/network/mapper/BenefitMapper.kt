/*
 * Turns one benefit JSON object into a Benefit entity. CourseMapper calls it for each element of a
 * course's benefits array.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getString
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.checkout.domain.entity.Benefit

object BenefitMapper {
    fun parseJson(jsonObject: JsonObject): Benefit {
        // Missing strings become empty and a missing optional flag becomes false.
        return Benefit(
            title = jsonObject.getString("title") ?: "",
            description = jsonObject.getString("description") ?: "",
            icon = jsonObject.getString("image") ?: "",
            optional = jsonObject.getBoolean("optional").orFalse()
        )
    }
}
