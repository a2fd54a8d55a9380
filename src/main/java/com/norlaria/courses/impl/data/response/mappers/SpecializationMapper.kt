/*
 * Converts specialization responses into view models and orders them into a sectioned list for
 * display. transformListResponseToModel and transformResponseToModel map each response, counting
 * completed courses for the progress data. getListModelToViewModel then groups the mapped models
 * by enrollment state: in progress first, then not initiated, then completed. It puts a made-up
 * title item before each group that has items. Title items carry HeaderStateEnum.TITLE and the
 * group size in quantity, while ordinary items default to NO_HEADER with quantity 0.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CourseResponse
import com.norlaria.courses.impl.data.response.CourseStatusEnumResponse
import com.norlaria.courses.impl.data.response.SpecializationResponse
import com.norlaria.courses.impl.viewmodel.model.CoursesProgressModel
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModel
import com.norlaria.courses.impl.viewmodel.model.HeaderStateEnum
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import com.norlaria.courses.impl.viewmodel.model.StateEnum
import com.norlaria.courses.impl.viewmodel.model.TypeForViewModel

object SpecializationMapper {

  fun getListModelToViewModel(list: List<SpecializationModel>): List<SpecializationModel> {
    // Each filter keeps the input order, so items keep their relative order inside a section, and
    // only these three states reach the result.
    val inProgressList = list.filter { it.enrollment.state == StateEnum.IN_PROGRESS }
    val notInitiatedList = list.filter { it.enrollment.state == StateEnum.NO_INITIATED }
    val completedList = list.filter { it.enrollment.state == StateEnum.COMPLETED }
    val resultList = arrayListOf<SpecializationModel>()
    // An empty group gets no header, so an empty input gives an empty list. For example, two
    // in-progress items a and b plus one completed item c give [title(IN_PROGRESS, 2), a, b,
    // title(COMPLETED, 1), c].
    if (inProgressList.isNotEmpty()) {
      resultList.add(getCourseTitleForType(StateEnum.IN_PROGRESS, inProgressList.size))
      resultList.addAll(inProgressList)
    }
    if (notInitiatedList.isNotEmpty()) {
      resultList.add(getCourseTitleForType(StateEnum.NO_INITIATED, notInitiatedList.size))
      resultList.addAll(notInitiatedList)
    }
    if (completedList.isNotEmpty()) {
      resultList.add(getCourseTitleForType(StateEnum.COMPLETED, completedList.size))
      resultList.addAll(completedList)
    }
    return resultList
  }

  // Header item shown above the section of the given state
  private fun getCourseTitleForType(state: StateEnum, size: Int): SpecializationModel {
    // Both ids come from the enum constant's hashCode, so a state's header keeps the same id
    // during one process run.
    return SpecializationModel(
        id = state.hashCode().toLong(),
        name = "",
        image = "",
        slug = "",
        enrollment = EnrollmentModel(
            id = state.hashCode().toLong(),
            state = state,
        ),
        courses = emptyList(),
        typeForViewModel = TypeForViewModel(
            headerStateEnum = HeaderStateEnum.TITLE,
            count = size,
        ),
        own = false,
        wasAssigned = false,
    )
  }

  fun transformListResponseToModel(list: List<SpecializationResponse>): List<SpecializationModel> {
    return list.map {
      transformResponseToModel(it)
    }
  }

  /**
   * The default marks a regular item with no header, which is what transformListResponseToModel
   * relies on.
   */
  fun transformResponseToModel(
    response: SpecializationResponse,
    typeForViewModel: TypeForViewModel = TypeForViewModel(
        headerStateEnum = HeaderStateEnum.NO_HEADER,
        count = 0,
    )
  ): SpecializationModel {
    val completedCourses =
      response.courses.filter {
        it.enrollment.state == CourseStatusEnumResponse.COMPLETED
      }.size
    val totalCourses = response.courses.size
    // progress is the completed share in percent, so 3 of 4 completed gives 75.0, while zero
    // courses gives 0 without dividing. A null owner becomes false.
    return SpecializationModel(
        id = response.id,
        name = response.name,
        image = response.image,
        slug = response.slug,
        enrollment = EnrollmentMapper.transformResponseToModel(response.enrollment),
        courses = CourseMapper.transformListResponseToModel(response.courses),
        typeForViewModel = typeForViewModel,
        coursesProgressModel = CoursesProgressModel(
            total = totalCourses,
            completed = completedCourses,
            progress = if (totalCourses == 0) 0.0 else completedCourses * 100.0 / totalCourses,
        ),
        own = response.enrollment.owner ?: false,
        wasAssigned = response.wasAssigned,
    )
  }
}
