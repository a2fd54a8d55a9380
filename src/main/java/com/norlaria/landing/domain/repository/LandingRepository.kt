/*
 * Declares the landing data operations as suspending calls whose outcome is wrapped in
 * ResultViewState. They cover course and specialization details looked up by slug, their reviews
 * looked up by id, and enrollment by id.
 */
package com.norlaria.landing.domain.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.landing.domain.entity.Review

interface LandingRepository {

    suspend fun getCourseDetail(
        slug: String,
        countryCode: String,
    ): ResultViewState<Course>

    suspend fun getSpecializationDetail(
        slug: String,
        countryCode: String,
    ): ResultViewState<Specialization>

    suspend fun getCourseReviews(id: String, countryCode: String): ResultViewState<List<Review>>

    suspend fun getSpecializationReviews(id: String, countryCode: String): ResultViewState<List<Review>>

    /**
     * Enrollment takes only an id, with no country code, unlike the lookups above.
     */
    suspend fun enrollCourse(id: String): ResultViewState<Boolean>

    suspend fun enrollSpecialization(id: String): ResultViewState<Boolean>
}
