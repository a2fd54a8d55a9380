/*
 * Builds the data for the points-and-awards screen by running several repository requests and
 * merging their results into one PointsAndAwardsModel. The user's points are loaded first, and
 * only when a session user exists. Last winners, the free and premium lotteries, plans, the
 * current plan and the course and specialization categories are then loaded concurrently on the IO
 * dispatcher. The merged model is returned only when every request succeeds; otherwise one error
 * is passed on, picked in a fixed priority order.
 */
package com.norlaria.awards.impl.viewmodel.usecase

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.LotteryType
import com.norlaria.awards.impl.viewmodel.model.FreeAwardsModel
import com.norlaria.awards.impl.viewmodel.model.PointsAndAwardsModel
import com.norlaria.awards.impl.viewmodel.model.PremiumAwardsModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.awards.impl.viewmodel.model.WinnerAwardModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.network.api.result.ResultError
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond its repositories, so every call to getPointsAndAwards fetches
 * everything again.
 */
class PointsAndAwardsUseCase(
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository,
    private val checkoutRepository: CheckoutRepository,
    private val searchCourseRepository: SearchRepository,
    private val lotteryRepository: LotteryRepository
) {

    /**
     * Returns a single ResultViewState, so callers see one success or one error and never a
     * partial model.
     */
    suspend fun getPointsAndAwards(): ResultViewState<PointsAndAwardsModel> =
        withContext(Dispatchers.IO) {
            // The user may be null when nobody is logged in, and each branch below handles that
            // case.
            val user = sessionRepository.getUser()
            // Read even when a user exists, because it is the fallback country code for the plan
            // requests.
            val currentCountry = onboardRepository.getMyCountryLocal()

            // Points are only fetched for a logged-in user, before the other requests start
            val currentPoints = if (user != null) {
                val myPointsDeferred = async { lotteryRepository.getMyPoints() }
                myPointsDeferred.await()
            } else {
                // With no user, points count as a success carrying null, so a logged-out user
                // still passes the all-success check and both award models get null points.
                ResultViewState.Success(null)
            }

            // Each async starts at once inside the withContext scope, so the requests below run at
            // the same time; if one throws, the scope cancels the rest.
            val getLastWinnersDeferred = async { lotteryRepository.getLastWinners() }

            val lotteryFreeDeferred = async {
                lotteryRepository.lotteryCurrent(LotteryType.FREE.value)
            }

            val lotteryPremiumDeferred = async {
                lotteryRepository.lotteryCurrent(LotteryType.PREMIUM.value)
            }

            val plansAvailablesDeferred = async {
                // The user's alpha-2 country code wins; only a logged-out user or a null code
                // falls back to the locally stored onboarding country.
                checkoutRepository.getPlans(user?.countryAlpha2Code ?: currentCountry.code)
            }

            val currentPlanDeferred = async {
                checkoutRepository.getCurrentPlan(user?.countryAlpha2Code ?: currentCountry.code)
            }

            val getCoursesByCategoriesDeferred = async { searchCourseRepository.getCategoriesCourses() }
            val getSpecializationsByCategoriesDeferred = async { searchCourseRepository.getCategoriesSpecialization() }

            // Awaiting in this order only sets when each value is read; the total wait is still
            // about as long as the slowest request.
            val lastWinners = getLastWinnersDeferred.await()
            val lotteryFreeCurrent = lotteryFreeDeferred.await()
            val lotteryPremiumCurrent = lotteryPremiumDeferred.await()
            val plansAvailables = plansAvailablesDeferred.await()
            val currentPlan = currentPlanDeferred.await()
            val courseCategories = getCoursesByCategoriesDeferred.await()
            val specializationCategories = getSpecializationsByCategoriesDeferred.await()

            // All eight checks must pass, and the smart casts they give are what allow .data to be
            // read below; one failure among them moves control to the error branch.
            if (currentPoints is ResultViewState.Success &&
                lastWinners is ResultViewState.Success &&
                lotteryFreeCurrent is ResultViewState.Success &&
                lotteryPremiumCurrent is ResultViewState.Success &&
                plansAvailables is ResultViewState.Success &&
                currentPlan is ResultViewState.Success &&
                courseCategories is ResultViewState.Success &&
                specializationCategories is ResultViewState.Success
            ) {
                // The free lottery's rewards are passed on unchanged, and a missing tier, top
                // points or date becomes zero through orZero.
                val freeAwardsModel = FreeAwardsModel(
                    user = user,
                    actualPoints = currentPoints.data,
                    pointsTop = lotteryFreeCurrent.data.pointsTop.orZero(),
                    dateToResetPointsMillis = lotteryFreeCurrent.data.endDate,
                    timeToResetPointsMillis = lotteryFreeCurrent.data.endTime,
                    nextLotteryDateMillis = lotteryFreeCurrent.data.date.orZero(),
                    lotteryLink = lotteryFreeCurrent.data.link,
                    listLottery = lotteryFreeCurrent.data.rewards,
                    winnersDateMillis = lastWinners.data.date.orZero(),
                    listWinnersLottery = transformRewardsModelByWinners(
                        lastWinners.data.rewards,
                        lotteryFreeCurrent.data.tier.orZero()
                    ),
                    tier = lotteryFreeCurrent.data.tier.orZero()
                )
                // The winners list is shared by both award models; each copy is flattened and
                // tagged with its own lottery's tier.
                ResultViewState.Success(
                    PointsAndAwardsModel(
                        freeAwardsModel = freeAwardsModel,
                        premiumAwardsModel = PremiumAwardsModel(
                            user = user,
                            actualPoints = currentPoints.data,
                            pointsTop = lotteryPremiumCurrent.data.pointsTop.orZero(),
                            dateToResetPointsMillis = lotteryPremiumCurrent.data.endDate,
                            timeToResetPointsMillis = lotteryPremiumCurrent.data.endTime,
                            nextLotteryDateMillis = lotteryPremiumCurrent.data.date.orZero(),
                            lotteryLink = lotteryPremiumCurrent.data.link,
                            listLottery = lotteryPremiumCurrent.data.rewards.map {
                                // Each premium reward is copied with the lottery's tier, so a
                                // premium lottery with tier 2 yields rewards all marked tier 2,
                                // whatever tier they carried before.
                                it.copy(tier = lotteryPremiumCurrent.data.tier.orZero())
                            },
                            winnersDateMillis = lastWinners.data.date.orZero(),
                            listWinnersLottery = transformRewardsModelByWinners(
                                lastWinners.data.rewards,
                                lotteryPremiumCurrent.data.tier.orZero()
                            ),
                            tier = lotteryPremiumCurrent.data.tier.orZero()
                        ),
                        currentPlan = currentPlan.data,
                        coursesCategories = courseCategories.data,
                        specializationsCategories = specializationCategories.data
                    )
                )
            } else {
                // Errors are checked in the same order the values were declared, so only the first
                // one is reported; if both last winners and the current plan fail, the
                // last-winners error is returned.
                when {
                    currentPoints is ResultViewState.Error -> ResultViewState.Error(
                        resultError = currentPoints.resultError
                    )
                    lastWinners is ResultViewState.Error -> ResultViewState.Error(
                        resultError = lastWinners.resultError
                    )
                    lotteryFreeCurrent is ResultViewState.Error -> ResultViewState.Error(
                        resultError = lotteryFreeCurrent.resultError
                    )
                    lotteryPremiumCurrent is ResultViewState.Error -> ResultViewState.Error(
                        resultError = lotteryPremiumCurrent.resultError
                    )
                    plansAvailables is ResultViewState.Error -> ResultViewState.Error(
                        resultError = plansAvailables.resultError
                    )
                    currentPlan is ResultViewState.Error -> ResultViewState.Error(
                        resultError = currentPlan.resultError
                    )
                    courseCategories is ResultViewState.Error -> ResultViewState.Error(
                        resultError = courseCategories.resultError
                    )
                    specializationCategories is ResultViewState.Error -> ResultViewState.Error(
                        resultError = specializationCategories.resultError
                    )
                    else -> ResultViewState.Error(ResultError.None)
                }
            }

        }

    /**
     * Flattens rewards so each entry holds exactly one winner: a reward with three winners becomes
     * three entries sharing its id, product and image, and a reward with no winners adds nothing.
     */
    private fun transformRewardsModelByWinners(
        rewards: List<ProductAwardModel>?,
        tier: Int
    ): List<ProductAwardModel> {
        // Entries are collected here in reward order, then in winner order within each reward.
        val response = mutableListOf<ProductAwardModel>()
        // map is used only for its side effect of filling response, and a null rewards list leaves
        // response empty.
        rewards?.map { reward ->
            reward.winners.map { winner ->
                response.add(
                    ProductAwardModel(
                        idProductAward = reward.idProductAward,
                        nameProduct = reward.nameProduct.trim(),
                        description = reward.description.trim(),
                        image = reward.image,
                        quantity = reward.quantity,
                        winners = listOf(
                            WinnerAwardModel(
                                userId = winner.userId,
                                userFullName = winner.userFullName,
                                nickName = winner.nickName,
                                userPhotoProfile = winner.userPhotoProfile,
                                awardDeliveryDate = winner.awardDeliveryDate
                            )
                        ),
                        tier = reward.tier
                    )
                )
            }
        }
        // The result is a new list on every call, so changing it never affects the rewards that
        // were passed in.
        return response
    }

}
