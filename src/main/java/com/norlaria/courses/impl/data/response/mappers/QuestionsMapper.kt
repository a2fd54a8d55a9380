/*
 * Builds a quiz question from its JSON object, mapping each element of its options array through
 * OptionsMapper in array order.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getLong
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.viewmodel.model.Question

internal object QuestionsMapper {
    fun transformQuestionResponseToModel(jsonObject: JsonObject): Question {
        return Question(
            id = jsonObject.getLong("id"),
            value = jsonObject.getString("value"),
            options = jsonObject.getAsJsonArray("options").map {
                // The options key must hold an array of objects, and each element must be an
                // object, or the mapping fails here.
                OptionsMapper.transformOptionResponseToModel(it.asJsonObject)
            },
        )
    }
}
