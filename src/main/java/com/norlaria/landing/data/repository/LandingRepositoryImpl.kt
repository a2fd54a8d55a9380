/*
 * Implements LandingRepository by running each LandingNetworkDataSource call on the IO dispatcher
 * and converting its ResponseResult into a ResultViewState. Successful detail payloads are parsed
 * with the checkout module's SpecializationMapper or CourseMapper, and review payloads with
 * ReviewMapper. Every error's resultError is passed through unchanged, and enrollment calls ignore
 * the response body and report success only as true.
 */
package com.norlaria.landing.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.data.datasource.network.mapper.CourseMapper
import com.norlaria.checkout.data.datasource.network.mapper.SpecializationMapper
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.landing.data.datasource.network.LandingNetworkDataSource
import com.norlaria.landing.data.datasource.network.mapper.ReviewMapper
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.domain.repository.LandingRepository
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every method makes a single request followed by one mapping step.
 */
class LandingRepositoryImpl(
    private val landingNetworkDataSource: LandingNetworkDataSource
) : LandingRepository {

    override suspend fun getSpecializationDetail(
        slug: String,
        countryCode: String
    ): ResultViewState<Specialization> =
        withContext(Dispatchers.IO) {
            // Arguments are forwarded in the same slug-then-country order. Mapping runs inside
            // withContext, so parsing also happens off the caller's thread, and an exception
            // thrown by a mapper is not caught here but propagates to the caller.
            when (val result = landingNetworkDataSource.getSpecializationDetail(slug, countryCode)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(SpecializationMapper.parseJson(result.data))

                is ResponseResult.Error ->
                    ResultViewState.Error(result.resultError)
            }
        }


    override suspend fun getSpecializationReviews(
        id: String,
        countryCode: String
    ): ResultViewState<List<Review>> =
        withContext(Dispatchers.IO) {
            // Both review methods share ReviewMapper, so an empty or missing "results" array
            // surfaces as Success with an empty list, not as Error.
            when (val result = landingNetworkDataSource.getSpecializationReviews(id, countryCode)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(ReviewMapper.parseJson(result.data))

                is ResponseResult.Error ->
                    ResultViewState.Error(result.resultError)
            }
        }


    override suspend fun getCourseDetail(
        slug: String,
        countryCode: String
    ): ResultViewState<Course> =
        withContext(Dispatchers.IO) {
            // Course details use the checkout module's CourseMapper, so this returns the same
            // Course entity type that the checkout code works with.
            when (val result = landingNetworkDataSource.getCourseDetail(slug, countryCode)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(CourseMapper.parseJson(result.data))

                is ResponseResult.Error ->
                    ResultViewState.Error(result.resultError)
            }
        }


    override suspend fun getCourseReviews(
        id: String,
        countryCode: String
    ): ResultViewState<List<Review>> =
        withContext(Dispatchers.IO) {
            when (val result = landingNetworkDataSource.getCourseReviews(id, countryCode)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(ReviewMapper.parseJson(result.data))

                is ResponseResult.Error ->
                    ResultViewState.Error(result.resultError)
            }
        }

    /**
     * The enroll response JSON is discarded, and Success always carries true, so false never
     * appears. Callers can tell outcomes apart only by Success versus Error, and enrollCourse
     * below follows the same rule.
     */
    override suspend fun enrollSpecialization(id: String): ResultViewState<Boolean> =
        withContext(Dispatchers.IO) {
            when (val result = landingNetworkDataSource.enrollSpecialization(id)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(true)
                is ResponseResult.Error ->
                    ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun enrollCourse(id: String): ResultViewState<Boolean> =
        withContext(Dispatchers.IO) {
            when (val result = landingNetworkDataSource.enrollCourse(id)) {
                is ResponseResult.Success ->
                    ResultViewState.Success(true)
                is ResponseResult.Error ->
                    ResultViewState.Error(result.resultError)
            }
        }

}
