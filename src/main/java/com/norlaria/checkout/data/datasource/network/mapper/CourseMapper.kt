/*
 * Builds a Course entity from a course JSON object. Modules go to CourseModuleMapper, benefits to
 * BenefitMapper, prices and rents to PriceMapper and RentMapper, and the teacher to a private
 * helper. Absent strings default to empty, absent rating and library id to zero, and absent flags
 * to false. A missing teacher or prices object leaves those fields null.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getLong
import com.norlaria.base.data.utils.getString
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Teacher

object CourseMapper {

    /**
     * Missing modules, benefits or categories arrays yield empty lists rather than null.
     */
    fun parseJson(jsonObject: JsonObject): Course {
        // The prices object is read twice, once for prices and once for rents, so both come from
        // the same JSON. The duration string is stored raw and also converted by DurationMapper,
        // so "01:30:05" gives 5405 seconds, while any other shape gives 0. The category name and
        // bunnyLibraryId both come from the nested category object, and bunnyVideoCode comes from
        // current_lesson. Each element of the categories array is expected to wrap its own
        // category object, and only its name is kept.
        return Course(
            id = jsonObject.getString("id") ?: "",
            name = jsonObject.getString("name") ?: "",
            slug = jsonObject.getString("slug") ?: "",
            description = jsonObject.getString("about") ?: "",
            contentSummary = jsonObject.getString("what_to_acomplish") ?: "",
            requisites = jsonObject.getString("pre_requisites") ?: "",
            modules = jsonObject.getJsonArray("modules")
                ?.map { CourseModuleMapper.parseJson(it.asJsonObject) }
                ?: emptyList(),
            evalSystem = jsonObject.getString("eval_system") ?: "",
            teacher = jsonObject.getJsonObject("teacher")?.let { parseTeacher(it) },
            price = jsonObject.getJsonObject("prices")?.let { PriceMapper.parseJson(it) },
            rent = jsonObject.getJsonObject("prices")?.let { RentMapper.parseJson(it) },
            rating = jsonObject.getDouble("rating") ?: 0.0,
            studentsCount = jsonObject.getInt("students"),
            category = jsonObject.getJsonObject("category")
                ?.getString("name") ?: "",
            libraryCategoryId = jsonObject.getJsonObject("category")
                ?.getLong("bunny_library_id") ?: 0L,
            targetAudience = jsonObject.getString("to_whom") ?: "",
            promoDurationSeconds = DurationMapper.parseDurationToSeconds(
                jsonObject.getString("duration") ?: ""
            ),
            duration = jsonObject.getString("duration") ?: "",
            availability = jsonObject.getString("available") ?: "",
            bannerUrl = jsonObject.getString("image") ?: "",
            videoCodeTrailer = jsonObject.getString("video_code") ?: "",
            bunnyTrailer = jsonObject.getJsonObject("current_lesson")
                ?.getString("bunny_vid") ?: "",
            applyUpgrade = jsonObject.getBoolean("apply_upgrade", false) ?: false,
            isFree = jsonObject.getBoolean("is_free").orFalse(),
            isFreemium = jsonObject.getBoolean("is_freemium").orFalse(),
            isFreeWithDeadline = jsonObject.getBoolean("is_free_with_deadline").orFalse(),
            releaseDate = jsonObject.getString("release_date") ?: "",
            premiereDate = jsonObject.getString("premiere_date") ?: "",
            certificateImage = jsonObject.getString("certificate_image") ?: "",
            benefits = jsonObject.getJsonArray("benefits")
                ?.map { BenefitMapper.parseJson(it.asJsonObject) }
                ?: emptyList(),
            categories = jsonObject.getJsonArray("categories")
                ?.map { it.asJsonObject.getJsonObject("category").getString("name") ?: "" }
                ?: emptyList(),
            availableWithPlan = jsonObject.getBoolean("available_with_plan", false) ?: false
        )
    }

    /**
     * Reads the teacher fields with empty-string defaults. It is only called when the course has a
     * teacher object.
     */
    private fun parseTeacher(jsonObject: JsonObject): Teacher {
        return Teacher(
            firstName = jsonObject.getString("first_name") ?: "",
            lastName = jsonObject.getString("last_name") ?: "",
            bio = jsonObject.getString("bio") ?: "",
            picture = jsonObject.getString("thumbnail") ?: "",
            company = jsonObject.getString("company") ?: "",
            position = jsonObject.getString("charge") ?: ""
        )
    }
}
