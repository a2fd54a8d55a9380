/*
 * Maps a course module JSON object. The lesson count and total length come from its lessons array,
 * and each lesson is passed to LessonMapper.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.CourseModule

object CourseModuleMapper {
    fun parseJson(jsonObject: JsonObject): CourseModule {
        // Each lesson's seconds value is truncated to Int before summing, so 90.7 and 30 give 120.
        // A missing seconds value counts as 0, and a missing lessons array gives zero totals.
        return CourseModule(
            id = jsonObject.getString("id") ?: "",
            name = jsonObject.getString("name") ?: "",
            description = jsonObject.getString("objective") ?: "",
            totalLessons = jsonObject.getJsonArray("lessons")?.size() ?: 0,
            totalDurationSeconds = jsonObject.getJsonArray("lessons")
                ?.sumOf { it.asJsonObject.getDouble("seconds")?.toInt() ?:0 } ?: 0,
            lessons = jsonObject.getJsonArray("lessons")
                ?.map { LessonMapper.parseJson(it.asJsonObject) }
                ?: emptyList()
        )
    }
}
