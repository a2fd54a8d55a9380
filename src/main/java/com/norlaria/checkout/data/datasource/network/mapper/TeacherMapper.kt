/*
 * Turns a Teacher JSON object from the network into a Teacher entity, reading six text fields by
 * key.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.Teacher

object TeacherMapper {
    fun parseJson(jsonObject: JsonObject): Teacher {
        // Arguments are positional, so their order must match the Teacher constructor; orEmpty
        // turns any null lookup into an empty string.
        return Teacher(
            jsonObject.getString("first_name").orEmpty(),
            jsonObject.getString("last_name").orEmpty(),
            jsonObject.getString("bio").orEmpty(),
            jsonObject.getString("photo").orEmpty(),
            jsonObject.getString("company").orEmpty(),
            jsonObject.getString("charge").orEmpty(),
        )
    }
}
