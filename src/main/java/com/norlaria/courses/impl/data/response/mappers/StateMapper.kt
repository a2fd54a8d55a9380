/*
 * Maps each response course status one-to-one onto the view-model StateEnum.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CourseStatusEnumResponse
import com.norlaria.courses.impl.viewmodel.model.StateEnum

object StateMapper {
  fun transformResponseToModel(response: CourseStatusEnumResponse): StateEnum {
    // The when has no else branch, so a new response value stops compilation until it is mapped
    // here.
    return when(response) {
      CourseStatusEnumResponse.NO_INITIATED -> StateEnum.NO_INITIATED
      CourseStatusEnumResponse.IN_PROGRESS -> StateEnum.IN_PROGRESS
      CourseStatusEnumResponse.COMPLETED -> StateEnum.COMPLETED
    }
  }
}
