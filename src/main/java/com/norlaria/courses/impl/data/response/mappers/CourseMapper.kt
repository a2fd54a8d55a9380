/*
 * Converts course network responses into CourseModel objects and regroups those models into a
 * sectioned list for display. transformListResponseToModel, transformResponseToModel and
 * transformGeneralResponseToModel build each model, passing enrollment, teacher and modules to
 * their own mappers. getListModelToViewModel then works on the finished models. Before each
 * non-empty enrollment-state group it inserts a header entry built by getCourseTitleForType.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CourseGeneralResponse
import com.norlaria.courses.impl.data.response.CourseResponse
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.CurrentLessonModel
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModel
import com.norlaria.courses.impl.viewmodel.model.HeaderStateEnum
import com.norlaria.courses.impl.viewmodel.model.StateEnum
import com.norlaria.courses.impl.viewmodel.model.TypeForViewModel

object CourseMapper {

    /**
     * Groups are always emitted in the order in progress, then not initiated, then completed,
     * whatever the input order. Order inside each group is kept. Courses with a null enrollment or
     * any other state are dropped. Example: [A completed, B in progress, C completed] becomes
     * [header(IN_PROGRESS,1), B, header(COMPLETED,2), A, C]. Empty input gives an empty list.
     */
    fun getListModelToViewModel(list: List<CourseModel>): List<CourseModel> {

        val listNoInitiated = list.filter { it.enrollment?.state == StateEnum.NO_INITIATED }
        val listInProgress = list.filter { it.enrollment?.state == StateEnum.IN_PROGRESS }
        val listCompleted = list.filter { it.enrollment?.state == StateEnum.COMPLETED }

        val listFilter = mutableListOf<CourseModel>()

        if (listInProgress.isNotEmpty()) {
            listFilter.add(getCourseTitleForType(StateEnum.IN_PROGRESS, listInProgress.size))
            listFilter.addAll(listInProgress)
        }
        if (listNoInitiated.isNotEmpty()) {
            listFilter.add(getCourseTitleForType(StateEnum.NO_INITIATED, listNoInitiated.size))
            listFilter.addAll(listNoInitiated)
        }

        if (listCompleted.isNotEmpty()) {
            listFilter.add(getCourseTitleForType(StateEnum.COMPLETED, listCompleted.size))
            listFilter.addAll(listCompleted)
        }

        return listFilter
    }

    /**
     * Builds a header row rather than a real course. Both id and enrollment id come from the
     * state's hashCode, so the header carries its group's state. The group size travels in a TITLE
     * TypeForViewModel. Text fields are empty and the category is filled with zero and empty
     * placeholders.
     */
    private fun getCourseTitleForType(stateEnum: StateEnum, count: Int): CourseModel {
        return CourseModel(
            id = stateEnum.hashCode().toLong(),
            name = "",
            rating = "",
            enrollment = EnrollmentModel(
                id = stateEnum.hashCode().toLong(),
                state = stateEnum
            ),
            teacher = null,
            typeForViewModel = TypeForViewModel(HeaderStateEnum.TITLE, count),
            premiereDate = "",
            category = CourseModel.Category(0, "", 0, "")
        )
    }

    /**
     * Every course mapped from a list is tagged NO_HEADER, which marks it as an ordinary row next
     * to the TITLE headers added later.
     */
    fun transformListResponseToModel(list: List<CourseResponse>): List<CourseModel> {
        return list.map {
            transformResponseToModel(it, TypeForViewModel(HeaderStateEnum.NO_HEADER))
        }
    }

    /**
     * The name is trimmed. The rating is always empty here, unlike the general variant. A missing
     * premiere date becomes an empty string. The category fields are read without null checks, so
     * this response type must carry a category.
     */
    fun transformResponseToModel(
        response: CourseResponse,
        typeForViewModel: TypeForViewModel? = null
    ): CourseModel {
        return CourseModel(
            id = response.id,
            name = response.name.trim(),
            rating = "",
            enrollment = EnrollmentMapper.transformResponseToModel(response.enrollment),
            teacher = TeacherMapper.transformResponseToModel(response.teacher),
            typeForViewModel = typeForViewModel,
            currentLesson = response.currentLesson?.let {
                // A null video player falls back to "B", the same default that CurrentLessonMapper
                // applies.
                CurrentLessonModel(
                    it.id,
                    it.name,
                    it.moduleId,
                    it.videoVid,
                    it.videoPlayer ?: "B",
                    it.bunnyVid,
                )
            },
            modules = ModuleMapper.transformResponseToModel(response.modules),
            premiereDate = response.premiereDate ?: "",
            category = CourseModel.Category(
                response.category.id,
                response.category.name,
                response.category.bunnyLibraryId,
                response.category.bunnyCdnHostname
            ),
        )
    }

    /**
     * Mirrors transformResponseToModel, with two differences. The rating is taken from the
     * response, and a null rating becomes an empty string. The category may be absent: in that
     * case the id becomes 0 and the name empty, while the library id and CDN hostname pass null
     * through.
     */
    fun transformGeneralResponseToModel(
        response: CourseGeneralResponse,
        typeForViewModel: TypeForViewModel? = null
    ): CourseModel {
        return CourseModel(
            id = response.id,
            name = response.name.trim(),
            rating = response.rating ?: "",
            enrollment = EnrollmentMapper.transformResponseToModel(response.enrollment),
            teacher = TeacherMapper.transformResponseToModel(response.teacher),
            typeForViewModel = typeForViewModel,
            currentLesson = response.currentLesson?.let {
                CurrentLessonModel(
                    it.id,
                    it.name,
                    it.moduleId,
                    it.videoVid,
                    it.videoPlayer ?: "B",
                    it.bunnyVid,
                )
            },
            modules = ModuleMapper.transformResponseToModel(response.modules),
            premiereDate = response.premiereDate ?: "",
            category = CourseModel.Category(
                response.category?.id ?: 0,
                response.category?.name ?: "",
                response.category?.bunnyLibraryId,
                response.category?.bunnyCdnHostname
            ),
        )
    }
}
