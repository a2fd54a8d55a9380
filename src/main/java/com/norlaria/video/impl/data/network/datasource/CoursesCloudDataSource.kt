/*
 * Abstracts fetching teacher courses and returns the list wrapped in ResponseResult instead of as
 * a raw body.
 */
package com.norlaria.video.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.viewmodel.model.CourseModel

interface CoursesCloudDataSource {
    suspend fun getCourses(): ResponseResult<List<CourseModel>>
}
