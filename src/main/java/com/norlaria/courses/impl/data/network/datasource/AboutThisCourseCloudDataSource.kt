/*
 * Declares a suspending fetch of one course's detail by id, wrapped in ResponseResult.
 */
package com.norlaria.courses.impl.data.network.datasource

import com.norlaria.courses.impl.data.response.CourseDetailResponse
import com.norlaria.network.api.result.ResponseResult

interface AboutThisCourseCloudDataSource {

    suspend fun getCourseDetail(
        idCourse: Long
    ): ResponseResult<CourseDetailResponse>
}
