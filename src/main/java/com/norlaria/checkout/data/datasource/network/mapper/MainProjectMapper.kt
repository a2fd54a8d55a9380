/*
 * Turns a main-project JSON object into a MainProject, and SpecializationMapper calls it for its
 * nested 'main_project' key. A missing id, title, description or 'image' falls back through
 * orZero() and orEmpty().
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getLong
import com.norlaria.base.data.utils.getString
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.checkout.domain.entity.MainProject

object MainProjectMapper {

    fun parseJson(jsonObject: JsonObject): MainProject =
        MainProject(
            id = jsonObject.getLong("id").orZero(),
            title = jsonObject.getString("title").orEmpty(),
            description = jsonObject.getString("description").orEmpty(),
            image = jsonObject.getString("image").orEmpty()
        )
}
