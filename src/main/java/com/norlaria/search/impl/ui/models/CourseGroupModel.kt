/*
 * Turns one grouped search hit into a CourseGroupModel. The group's type id is the first entry of
 * fields["fields.type"], and the total comes from the nested inner_hits.groups.hits.total.value
 * count. Each nested hit is parsed by CourseMatchModel.fromJson.
 */
package com.norlaria.search.impl.ui.models

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.base.data.utils.getJsonObject

data class CourseGroupModel(
    val typeId: String,
    val totalResults: Int,
    val courses: List<CourseMatchModel>,
    var typeTitle: String = ""
) {
    companion object {
        fun fromJson(jsonObject: JsonObject): CourseGroupModel {
            val fields = jsonObject.getJsonObject("fields")
            val typeArray = fields.getJsonArray("fields.type")
            
            // Get the type value from the array if it exists
            val typeId = typeArray?.first()?.asString ?: ""
            
            val totalResults = jsonObject
                .getJsonObject("inner_hits")
                .getJsonObject("groups")
                .getJsonObject("hits")
                .getJsonObject("total")
                .getInt("value")

            // Each nested hit becomes one course. If any level along inner_hits.groups.hits.hits
            // is absent, the result is an empty list rather than null.
            val courses = jsonObject
                .getJsonObject("inner_hits")
                ?.getJsonObject("groups")
                ?.getJsonObject("hits")
                ?.getJsonArray("hits")
                ?.map { CourseMatchModel.fromJson(it.asJsonObject) } ?: emptyList()

            // typeTitle is not parsed from the JSON and keeps its empty default here; because it
            // is a var, it can be assigned after parsing.
            return CourseGroupModel(
                typeId = typeId,
                totalResults = totalResults,
                courses = courses
            )
        }
    }
}
