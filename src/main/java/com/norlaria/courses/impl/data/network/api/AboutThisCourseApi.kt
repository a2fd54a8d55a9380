/*
 * Retrofit contract that fetches one course's detail: the numeric id fills the path segment and
 * the JSON body is converted to CourseDetailResponse.
 */
package com.norlaria.courses.impl.data.network.api

import com.norlaria.courses.impl.data.network.api.ApiConstantPath.COUNTRY
import com.norlaria.courses.impl.data.response.CourseDetailResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AboutThisCourseApi {

    @GET("$COUNTRY/courses/detail/{id_course}/")
    suspend fun getCourseDetail(
        @Path("id_course") idCourse: Long
    ): CourseDetailResponse
}
