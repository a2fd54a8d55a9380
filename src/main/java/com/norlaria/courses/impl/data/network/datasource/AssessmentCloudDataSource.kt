/*
 * Declares a suspending course-detail fetch by id returning ResponseResult, same shape as
 * AboutThisCourseCloudDataSource.
 */
package com.norlaria.courses.impl.data.network.datasource

import com.norlaria.courses.impl.data.response.CourseDetailResponse
import com.norlaria.network.api.result.ResponseResult

interface AssessmentCloudDataSource {

    suspend fun getCourseDetail(
        idCourse: Long
    ): ResponseResult<CourseDetailResponse>
}
