/*
 * Declares a suspending Retrofit GET that returns the list of teacher courses.
 */
package com.norlaria.video.impl.data.network.api

import com.norlaria.video.impl.viewmodel.model.CourseModel
import retrofit2.http.GET

interface CoursesApi {
    @GET("teachers/courses/")
    suspend fun getCourses(): List<CourseModel>
}
