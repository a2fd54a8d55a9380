/*
 * Parses the related courses array of a JSON object with the checkout module's CourseMapper; if
 * getJsonArray yields null for a missing key, the list stays null rather than becoming empty.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.checkout.data.datasource.network.mapper.CourseMapper
import com.norlaria.courses.impl.data.response.RelatedCoursesResponse

internal object RelatedCourseMapper {
    fun parseJson(jsonObject: JsonObject) = RelatedCoursesResponse(
        relatedCourses = jsonObject.getJsonArray("related_courses")?.map { element ->
            CourseMapper.parseJson(element.asJsonObject)
        },
    )
}
