/*
 * Builds the community screen's state by combining the social feed, advertising videos, the
 * current plan and lottery points into ResultViewState values. getCommunityModel runs the feed,
 * ads and plan requests together on the IO dispatcher. getCommunityRefreshModel reloads only the
 * plan and the points, and loadMoreItemsFeed fetches the next feed page. Both feed paths send an
 * exclusion list made of the locally stored excluded videos plus the caller's unseen videos. The
 * remaining methods turn single repository calls into ResultViewState values.
 */
package com.norlaria.community.impl.viewmodel.usecase

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.community.impl.data.network.response.DeviceResponse
import com.norlaria.community.impl.data.repository.SocialRepository
import com.norlaria.community.impl.viewmodel.model.CommunityModel
import com.norlaria.community.impl.viewmodel.model.CommunityRefreshModel
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.persistence.ExcludedVideoDao
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.mapper.SocialVideoMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so its methods can be called in any order and are independent of each
 * other.
 */
class FeedCommunityUseCase(
    private val socialRepository: SocialRepository,
    private val videoRepository: VideoRepository,
    private val sessionRepository: SessionRepository,
    private val lotteryRepository: LotteryRepository,
    private val onboardRepository: OnboardRepository,
    private val checkoutRepository: CheckoutRepository,
    private val excludedVideoDao: ExcludedVideoDao
) {
    /**
     * Returns Success only when the feed, ads, plan and points all succeed. Otherwise it returns
     * the first error in the order feed, plan, points, and ResultError.None if none of those
     * failed.
     */
    suspend fun getCommunityModel(deviceId: String, unseenVideosList: List<NorlariaVideoModel>) =
        withContext(Dispatchers.IO) {
            val role = sessionRepository.getRole()
            val user = sessionRepository.getUser()
            val country = onboardRepository.getMyCountryLocal()

            val categoryIds = onboardRepository.getPrefCategories()

            val excludedVideos = mutableListOf<VideoSocialExcludedModel>().apply {
                addAll(excludedVideoDao.getExcludedVideo().map {
                    VideoSocialExcludedModel(
                        it.id
                    )
                })
            }
            excludedVideos.addAll(unseenVideosList.map { VideoSocialExcludedModel(it.id) })

            // These async blocks are children of the withContext scope. They start at once and run
            // at the same time. If one of them throws instead of returning an error result, its
            // siblings are cancelled.
            val mediaResult = async {
                socialRepository.getFeed(user != null, deviceId, categoryIds, excludedVideos)
            }

            val adsResult = async {
                socialRepository.getAdvertisingVideos()
            }

            val accountResult = async {
                // The signed-in user's country code takes priority. A guest, or a user with no
                // code, falls back to the locally stored onboarding country.
                val iso = user?.countryAlpha2Code ?: country.code
                checkoutRepository.getCurrentPlan(iso)
            }

            // Points are awaited right away, so this call runs alone while the other three
            // requests are still in flight. Guests get Success(null), which orZero later turns
            // into 0 total points.
            val myPointsResult = if (user != null) {
                async {
                    lotteryRepository.getMyPoints()
                }.await()
            } else ResultViewState.Success(null)

            val socialResult = mediaResult.await()
            val advResult = adsResult.await()
            val accountPlanResult = accountResult.await()

            if (socialResult is ResponseResult.Success &&
                advResult is ResponseResult.Success &&
                accountPlanResult is ResultViewState.Success &&
                myPointsResult is ResultViewState.Success
            ) {

                ResultViewState.Success(
                    CommunityModel(
                        videos = SocialVideoMapper.transform(socialResult.data) ?: listOf(),
                        advertisingVideos = SocialVideoMapper.transform(advResult.data),
                        currentPlan = accountPlanResult.data,
                        role = role.orEmpty(),
                        isLogged = user != null,
                        myPoints = myPointsResult.data.orZero()
                    )
                )
            } else {
                // An ad failure has no branch here. If the ads fail while everything else
                // succeeds, the result is Error(ResultError.None) rather than the ads' own error.
                when {
                    (socialResult is ResponseResult.Error) -> ResultViewState.Error(socialResult.resultError)
                    (accountPlanResult is ResultViewState.Error) -> ResultViewState.Error(accountPlanResult.resultError)
                    (myPointsResult is ResultViewState.Error) -> ResultViewState.Error(myPointsResult.resultError)
                    else -> ResultViewState.Error(ResultError.None)
                }
            }
        }

    /**
     * Does the same plan and points work as getCommunityModel without requesting the feed or ads.
     * It also keeps the same rule that any failure gives the plan error first, then the points
     * error.
     */
    suspend fun getCommunityRefreshModel() =
        withContext(Dispatchers.IO) {
            val role = sessionRepository.getRole()
            val user = sessionRepository.getUser()
            val country = onboardRepository.getMyCountryLocal()

            val accountResult = async {
                val iso = user?.countryAlpha2Code ?: country.code
                checkoutRepository.getCurrentPlan(iso)
            }

            val myPointsResult = if (user != null) {
                async {
                    lotteryRepository.getMyPoints()
                }.await()
            } else ResultViewState.Success(null)

            val accountPlanResult = accountResult.await()

            if (accountPlanResult is ResultViewState.Success &&
                myPointsResult is ResultViewState.Success
            ) {

                ResultViewState.Success(
                    CommunityRefreshModel(
                        currentPlan = accountPlanResult.data,
                        role = role.orEmpty(),
                        isLogged = user != null,
                        myPoints = myPointsResult.data.orZero()
                    )
                )
            } else {
                when {
                    (accountPlanResult is ResultViewState.Error) -> ResultViewState.Error(
                        accountPlanResult.resultError
                    )
                    (myPointsResult is ResultViewState.Error) -> ResultViewState.Error(myPointsResult.resultError)
                    else -> ResultViewState.Error(ResultError.None)
                }
            }
        }

    /**
     * Is not wrapped in withContext, so the repository and DAO calls run on the caller's
     * dispatcher. The Boolean in the pair is whether a user session existed when the page was
     * requested.
     */
    suspend fun loadMoreItemsFeed(
        deviceId: String,
        unseenVideosList: List<NorlariaVideoModel>
    ): ResultViewState<Pair<List<NorlariaVideoModel>, Boolean>> {
        val isAuthenticated = sessionRepository.getUser() != null
        val categoryIds = onboardRepository.getPrefCategories()

        // Builds the same exclusion list as getCommunityModel: DAO entries first, then unseen
        // videos.
        val excludedVideos = mutableListOf<VideoSocialExcludedModel>()
        excludedVideos.addAll(excludedVideoDao.getExcludedVideo().map {
            VideoSocialExcludedModel(
                it.id
            )
        })
        excludedVideos.addAll(unseenVideosList.map { VideoSocialExcludedModel(it.id) })

        return when (val result =
            socialRepository.loadMoreItemsFeed(
                isAuthenticated,
                deviceId,
                categoryIds,
                excludedVideos
            )) {
            is ResponseResult.Success -> {
                ResultViewState.Success(
                    Pair(
                        first = (SocialVideoMapper.transform(result.data) ?: listOf()),
                        second = isAuthenticated
                    )
                )
            }
            is ResponseResult.Error -> {
                ResultViewState.Error(result.resultError)
            }
        }
    }

    /**
     * Replaces the repository's success payload with Unit and passes only the error through.
     */
    suspend fun follow(idUser: Long, isFollow: Boolean): ResultViewState<Unit> =
        when (val result = videoRepository.follow(idUser, isFollow)) {
            is ResponseResult.Success -> {
                ResultViewState.Success(Unit)
            }
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }

    /**
     * A guest gets Loading(false) instead of Success(null), so callers must treat Loading here as
     * "no points" and not as an ongoing request.
     */
    suspend fun getMyPoints(): ResultViewState<Int?> =
        if (sessionRepository.getUser() != null) {
            lotteryRepository.getMyPoints()
        } else ResultViewState.Loading(false)

    /**
     * Passes the device registration response data through unchanged on success and maps a failure
     * to its ResultError.
     */
    suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResultViewState<DeviceResponse> =
        when (val result = socialRepository.registerDevice(registrationId, deviceId, type)) {
            is ResponseResult.Success -> {
                ResultViewState.Success(result.data)
            }
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
}
