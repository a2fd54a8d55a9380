/*
 * Maps a single search hit into a flat course record. The id is read directly from the hit's
 * _source object, while every other attribute sits one level deeper, in _source.fields.
 */
package com.norlaria.search.impl.ui.models

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString

/**
 * rating is kept as the text the source supplies and is never converted to a number.
 */
data class CourseMatchModel(
    val id: String,
    val name: String,
    val image: String,
    val teacherName: String,
    val category: String,
    val isNew: Boolean,
    val slug: String,
    val type: String,
    val rating: String,
    val enrolledStudents: Int,
) {
    companion object {
        fun fromJson(jsonObject: JsonObject): CourseMatchModel {
            // Each string field falls back to an empty string when _source, fields or its key is
            // absent, so the model never holds null text. isNew passes false as the default to
            // getBoolean, and enrolledStudents takes whatever getInt returns for
            // enrolled_students.
            return CourseMatchModel(
                id = jsonObject.getJsonObject("_source")?.getString("id") ?: "",
                name = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("name") ?: "",
                image = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("image") ?: "",
                teacherName = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("teacher_name") ?: "",
                category = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("category") ?: "",
                isNew = jsonObject.getJsonObject("_source").getJsonObject("fields").getBoolean("is_new", false),
                slug = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("slug") ?: "",
                type = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("type") ?: "",
                rating = jsonObject.getJsonObject("_source")?.getJsonObject("fields")?.getString("rating") ?: "",
                enrolledStudents = jsonObject.getJsonObject("_source").getJsonObject("fields").getInt("enrolled_students")
            )
        }
    }
}
