/*
 * Turns profile course responses into titled sections for display. Completed and in-progress
 * courses each become a section only when their list is non-empty, and each course becomes a
 * CourseProfileModel with its name trimmed. A nullable list of taught courses becomes at most one
 * section. The mapper keeps no state, so its methods can be called in any order.
 */
package com.norlaria.profile.impl.viewmodel.mapper

import com.norlaria.profile.impl.data.entities.responses.CourseSectionResponse
import com.norlaria.profile.impl.data.entities.responses.MyCourseResponse
import com.norlaria.profile.impl.viewmodel.model.Course
import com.norlaria.profile.impl.viewmodel.model.CourseProfileModel
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel
import com.norlaria.profile.impl.viewmodel.model.NewCourseSectionModel

object MyCoursesMapper {

    /**
     * The completed section, when present, always comes before the in-progress one; if both input
     * lists are empty the result is an empty list.
     */
    fun transformResponseCourseToListSection(response: CourseSectionResponse): List<CourseSectionModel> {
        val result = mutableListOf<CourseSectionModel>()
        if (response.completed.isNotEmpty()) {
            result.add(
                CourseSectionModel(
                    name = "Completados",
                    courses = transformResponseCourseToEntity(response.completed)
                )
            )
        }
        if (response.inProgress.isNotEmpty()) {
            result.add(
                CourseSectionModel(
                    name = "En desarrollo",
                    courses = transformResponseCourseToEntity(response.inProgress)
                )
            )
        }
        return result
    }

    private fun transformResponseCourseToEntity(list: List<MyCourseResponse>): List<CourseProfileModel> {
        val result = mutableListOf<CourseProfileModel>()
        for (item in list) {
            result.add(
                CourseProfileModel(
                    id = item.id,
                    name = item.name.trim(),
                    category = CourseProfileModel.Category(
                        id = item.category.id,
                        name = item.category.name.trim()
                    )
                )
            )
        }
        return result
    }

    /**
     * A null input yields an empty list, while a non-null but empty list still yields one section
     * with no courses.
     */
    fun transformResponseNewCourseToListSection(response: List<Course>?): List<NewCourseSectionModel> {
        val result = mutableListOf<NewCourseSectionModel>()
        response?.let {
            result.add(
                NewCourseSectionModel(
                    name = "Cursos donde soy profesor",
                    courses = it
                )
            )
        }
        return result
    }
}
