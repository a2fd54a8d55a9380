/*
 * Builds a quiz option model from one raw JSON object by reading its id, value and picked keys
 * through the shared Gson helpers; QuestionsMapper calls it once per option.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getLong
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.viewmodel.model.Option

internal object OptionsMapper {
    fun transformOptionResponseToModel(jsonObject: JsonObject): Option {
        return Option(
            id = jsonObject.getLong("id"),
            value = jsonObject.getString("value"),
            picked = jsonObject.getBoolean("picked")
        )
    }
}
