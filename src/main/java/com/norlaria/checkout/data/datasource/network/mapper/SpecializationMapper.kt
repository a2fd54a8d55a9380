/*
 * Assembles a Specialization from its detail JSON and hands nested parts to other mappers.
 * 'main_project' goes to MainProjectMapper, 'prices' to PriceMapper, benefits and teachers to
 * BenefitMapper and TeacherMapper, and courses to the private parseCourse. Missing arrays become
 * empty lists and most missing strings become empty strings, while a missing 'main_project' or
 * 'prices' leaves that field null.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.domain.entity.SpecializationCourse

object SpecializationMapper {

    fun parseJson(jsonObject: JsonObject): Specialization =
        Specialization(
            id = jsonObject.getString("id").orEmpty(),
            name = jsonObject.getString("name").orEmpty(),
            slug = jsonObject.getString("slug").orEmpty(),
            mainProject = jsonObject.getJsonObject("main_project")
                ?.let(MainProjectMapper::parseJson),
            logoBanner = jsonObject.getString("logo_banner"),
            totalCourses = jsonObject.getInt("courses_count"),
            totalDurationMin = jsonObject.getInt("duration_lessons"),
            description = jsonObject.getString("about").orEmpty(),
            learningSummary = jsonObject.getJsonArray("learns")?.map { jsonElement ->
                jsonElement.asJsonObject.getString("description").orEmpty()
            }.orEmpty(),
            requisites = jsonObject.getString("requirements").orEmpty(),
            benefits = jsonObject.getJsonArray("benefits")?.map { jsonElement ->
                BenefitMapper.parseJson(jsonElement.asJsonObject)
            }.orEmpty(),
            courses = jsonObject.getJsonArray("courses")?.map { jsonElement ->
                parseCourse(jsonElement.asJsonObject)
            }.orEmpty(),
            evalSystem = jsonObject.getString("eval_system").orEmpty(),
            certificateImage = jsonObject.getString("certificate_img").orEmpty(),
            certificateText = jsonObject.getString("certificate_text").orEmpty(),
            partnerLogo = jsonObject.getString("logo"),
            partnerAbout = jsonObject.getString("partners"),
            teachers = jsonObject.getJsonArray("teachers")?.map { jsonElement ->
                TeacherMapper.parseJson(jsonElement.asJsonObject)
            }.orEmpty(),
            reviews = emptyList(),
            price = jsonObject.getJsonObject("prices")?.let(PriceMapper::parseJson),
            rating = jsonObject.getDouble("rating") ?: 0.0,
            studentsCount = jsonObject.getInt("count_students"),
            promoDurationSeconds = DurationMapper.parseDurationToSeconds(jsonObject.getString("duration").orEmpty()),
            availability = jsonObject.getString("available").orEmpty(),
            applyUpgrade = jsonObject.getBoolean("apply_upgrade", false),
            coCreated = jsonObject.getBoolean("co_created"),
            extraCertifier = jsonObject.getBoolean("extra_certifier"),
        )

    /**
     * Maps one 'courses' element. The id is read as an Int, not a Long, and description comes from
     * the course's own nested 'main_project', staying null when that object or its description is
     * missing.
     */
    private fun parseCourse(jsonObject: JsonObject): SpecializationCourse =
        SpecializationCourse(
            id = jsonObject.getInt("id"),
            name = jsonObject.getString("name").orEmpty(),
            description = jsonObject.getString("about").orEmpty(),
            learningProject = jsonObject
                .getJsonObject("main_project")
                ?.getString("description"),
        )
}
