/*
 * Retrofit contract that loads a course detail by numeric id, using the same country-prefixed
 * detail path and response type as AboutThisCourseApi.
 */
package com.norlaria.courses.impl.data.network.api

import com.norlaria.courses.impl.data.network.api.ApiConstantPath.COUNTRY
import com.norlaria.courses.impl.data.response.CourseDetailResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AssessmentApi {

    @GET("$COUNTRY/courses/detail/{id_course}/")
    suspend fun getCourseDetail(
        @Path("id_course") idCourse: Long
    ): CourseDetailResponse

}
