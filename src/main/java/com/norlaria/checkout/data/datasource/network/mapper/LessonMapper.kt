/*
 * Turns one lesson JSON object into a Lesson. It reads id, name and the 'seconds' count as the
 * duration, and fills missing values through orZero() and orEmpty().
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getLong
import com.norlaria.base.data.utils.getString
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.checkout.domain.entity.Lesson

object LessonMapper {

    fun parseJson(jsonObject: JsonObject): Lesson =
        Lesson(
            id = jsonObject.getLong("id").orZero(),
            name = jsonObject.getString("name").orEmpty(),
            seconds = jsonObject.getInt("seconds").orZero()
        )
}
