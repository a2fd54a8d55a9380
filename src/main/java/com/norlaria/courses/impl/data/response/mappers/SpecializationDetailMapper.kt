/*
 * Maps a specialization detail response, with its list of courses, to the models the
 * specialization screen shows. The specialization overload derives a progress summary from how
 * many courses have the COMPLETED enrollment state. It then maps every course through the course
 * overload with a header-less view type. Course mapping fills defaults for a missing rating and
 * video player, and converts the nested current lesson, teacher, enrollment and category.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CourseOfSpecializationResponse
import com.norlaria.courses.impl.data.response.CourseStatusEnumResponse
import com.norlaria.courses.impl.data.response.SpecializationDetailResponse
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.CoursesProgressModel
import com.norlaria.courses.impl.viewmodel.model.CurrentLessonModel
import com.norlaria.courses.impl.viewmodel.model.HeaderStateEnum
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import com.norlaria.courses.impl.viewmodel.model.TypeForViewModel

internal object SpecializationDetailMapper {
    /**
     * When no view type is given, the specialization gets NO_HEADER at position 0.
     */
    fun transformResponseToModel(
        r: SpecializationDetailResponse,
        typeForViewModel: TypeForViewModel = TypeForViewModel(
            headerStateEnum = HeaderStateEnum.NO_HEADER,
            count = 0
        )
    ): SpecializationModel {
        // Counts courses whose enrollment is COMPLETED; with five courses of which two are
        // completed, total is 5 and completed is 2.
        val countCompleted =
            r.courses.count { it.enrollment.state == CourseStatusEnumResponse.COMPLETED }
        return SpecializationModel(
            id = r.id,
            name = r.name,
            "",
            slug = r.slug,
            enrollment = EnrollmentMapper.transformResponseToModel(r.enrollment),
            courses = transformListResponseToModel(r.courses),
            typeForViewModel = typeForViewModel,
            coursesProgressModel = CoursesProgressModel(
                total = r.courses.size,
                completed = countCompleted,
                progress = if (r.courses.isEmpty()) 0.0 else countCompleted * 100.0 / r.courses.size
            ),
            false,
            false
        )
    }

    fun transformListResponseToModel(list: List<CourseOfSpecializationResponse>): List<CourseModel> {
        return list.map {
            // Every course gets NO_HEADER, leaving the rest of TypeForViewModel at its defaults.
            transformResponseToModel(it, TypeForViewModel(headerStateEnum = HeaderStateEnum.NO_HEADER))
        }
    }

    fun transformResponseToModel(
        response: CourseOfSpecializationResponse,
        typeForViewModel: TypeForViewModel? = null,
    ): CourseModel {
        // The name is trimmed of surrounding whitespace, and a null rating becomes an empty
        // string.
        return CourseModel(
            id = response.id,
            name = response.name.trim(),
            rating = response.rating ?: "",
            enrollment = EnrollmentMapper.transformResponseToModel(response.enrollment),
            teacher = TeacherMapper.transformResponseToModel(response.teacher),
            typeForViewModel = typeForViewModel,
            currentLesson = response.currentLesson?.run {
                // Built only when the response has a current lesson, otherwise null; a missing
                // video player is set to B.
                CurrentLessonModel(
                    id,
                    name,
                    moduleId,
                    videoVid,
                    videoPlayer ?: "B",
                    bunnyVid
                )
            },
            null,
            premiereDate = response.premiereDate,
            category = CourseModel.Category(
                id = response.category.id,
                name = response.category.name,
                bunnyLibraryID = response.category.bunnyLibraryId,
                bunnyCdnHostname = response.category.bunnyCdnHostname
            )
        )
    }
}
