/*
 * Builds the model for a full-pass screen from the signed-in user, a country code, pricing plans
 * and course categories, and in one variant also lottery data, all on the IO dispatcher. Each
 * public method starts its repository calls at once with async and awaits them all. It assembles a
 * FullPassModel only when every result is a Success. Otherwise it returns the Error of the first
 * failed call in a fixed order, or an Error with ResultError.None when nothing failed but not
 * everything succeeded. The private extension reshapes winner lists so that each product entry
 * carries exactly one winner.
 */
package com.norlaria.fullpass.impl.viewmodel.usecase

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.LotteryType
import com.norlaria.awards.impl.viewmodel.model.FreeAwardsModel
import com.norlaria.awards.impl.viewmodel.model.PremiumAwardsModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.awards.impl.viewmodel.model.WinnerAwardModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.fullpass.impl.viewmodel.model.FullPassModel
import com.norlaria.network.api.result.ResultError
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds only the injected repositories and keeps no state of its own between calls, so each call
 * builds its result from fresh requests.
 */
class FullPassUseCase(
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository,
    private val checkoutRepository: CheckoutRepository,
    private val lotteryRepository: LotteryRepository,
    private val searchCourseRepository: SearchRepository,
) {

    /**
     * Loads the premium variant with seven parallel requests: last winners, the free and premium
     * lotteries, plans, the current plan, course categories and specializations.
     */
    suspend fun getPremiumData(): ResultViewState<FullPassModel> =
        withContext(Dispatchers.IO) {
            // The user is read before any request starts because its company ID and country code
            // decide which lottery and which country the requests use. A null user falls back to
            // the free lottery and the onboarding country.
            val user = sessionRepository.getUser()
            val myCountryLocal = onboardRepository.getMyCountryLocal()

            val lasWinnersReq =
                async { lotteryRepository.getLastWinners() }
            // With a company ID, the free slot is filled from the company's B2B lottery. With no
            // user, no company ID, or a null result from the B2B call, the elvis falls back to the
            // current lottery of the FREE type.
            val freeLotteryReq =
                async {
                    user?.companyID?.let {
                        lotteryRepository.lotteryB2BCurrent(companyId = it)
                    }
                        ?: lotteryRepository.lotteryCurrent(type = LotteryType.FREE.value)
                }
            val premiumLotteryReq =
                async { lotteryRepository.lotteryCurrent(type = LotteryType.PREMIUM.value) }
            // Plans and the current plan are keyed by the user's two-letter country code, or by
            // the stored onboarding country when the user or that code is null.
            val plansReq =
                async {
                    checkoutRepository.getPlans(user?.countryAlpha2Code ?: myCountryLocal.code)
                }
            val currentPlanReq =
                async {
                    checkoutRepository.getCurrentPlan(
                        user?.countryAlpha2Code ?: myCountryLocal.code
                    )
                }
            val coursesReq = async { searchCourseRepository.getCategoriesCourses() }
            val specializationReq =
                async { searchCourseRepository.getCategoriesSpecialization() }

            // All requests are already running, so awaiting them one by one adds no waiting time.
            // An exception thrown inside any of them escapes withContext and cancels the others; a
            // returned Error is handled below instead.
            val resultLastWinners = lasWinnersReq.await()
            val resultFreeLottery = freeLotteryReq.await()
            val resultPremiumLottery = premiumLotteryReq.await()
            val resultPlans = plansReq.await()
            val resultCurrentPlan = currentPlanReq.await()
            val resultCourses = coursesReq.await()
            val resultSpecialization = specializationReq.await()

            // The smart casts from this check give typed access to each data field below. A single
            // non-Success result means no partial model is built.
            if (
                resultLastWinners is ResultViewState.Success &&
                resultFreeLottery is ResultViewState.Success &&
                resultPremiumLottery is ResultViewState.Success &&
                resultPlans is ResultViewState.Success &&
                resultCurrentPlan is ResultViewState.Success &&
                resultCourses is ResultViewState.Success &&
                resultSpecialization is ResultViewState.Success
            ) {
                val lastWinners = resultLastWinners.data
                val freeLottery = resultFreeLottery.data
                val premiumLottery = resultPremiumLottery.data
                val plans = resultPlans.data
                val currentPlan = resultCurrentPlan.data
                val courses = resultCourses.data
                val specialization = resultSpecialization.data

                // The free and premium models share the same last-winners result, each flattened
                // with its own lottery's tier, and both pass date and tier through orZero.
                val freeAwards =
                    FreeAwardsModel(
                        user = user,
                        dateToResetPointsMillis = freeLottery.endDate,
                        timeToResetPointsMillis = freeLottery.endTime,
                        nextLotteryDateMillis = freeLottery.date.orZero(),
                        lotteryLink = freeLottery.link,
                        listLottery = freeLottery.rewards,
                        winnersDateMillis = lastWinners.date.orZero(),
                        listWinnersLottery = lastWinners.rewards.transformRewardsModelByWinners(
                            freeLottery.tier.orZero()
                        ),
                        tier = freeLottery.tier.orZero()
                    )
                // Unlike the free rewards, every premium reward is copied with its tier replaced
                // by the premium lottery's tier, so each product carries the lottery-level tier
                // rather than its own.
                val premiumAwards =
                    PremiumAwardsModel(
                        user = user,
                        dateToResetPointsMillis = premiumLottery.endDate,
                        timeToResetPointsMillis = premiumLottery.endTime,
                        nextLotteryDateMillis = premiumLottery.date.orZero(),
                        lotteryLink = premiumLottery.link,
                        listLottery = premiumLottery.rewards.map { product ->
                            product.copy(
                                tier = premiumLottery.tier.orZero()
                            )
                        },
                        winnersDateMillis = lastWinners.date.orZero(),
                        listWinnersLottery = lastWinners.rewards.transformRewardsModelByWinners(
                            premiumLottery.tier.orZero()
                        ),
                        tier = premiumLottery.tier.orZero()
                    )
                val fullPassData = FullPassModel(
                    freeAwardsModel = freeAwards,
                    premiumAwardsModel = premiumAwards,
                    plans = plans,
                    currentPlan = currentPlan,
                    coursesCategories = courses,
                    specializationsCategories = specialization
                )
                ResultViewState.Success(fullPassData)
            } else if (resultLastWinners is ResultViewState.Error) {
                // Errors are checked in the order the requests were declared. If both plans and
                // courses fail, the plans error is returned and the courses error is dropped.
                ResultViewState.Error(resultError = resultLastWinners.resultError)
            } else if (resultFreeLottery is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultFreeLottery.resultError)
            } else if (resultPremiumLottery is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultPremiumLottery.resultError)
            } else if (resultPlans is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultPlans.resultError)
            } else if (resultCurrentPlan is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultCurrentPlan.resultError)
            } else if (resultCourses is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultCourses.resultError)
            } else if (resultSpecialization is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultSpecialization.resultError)
            } else {
                // Reached when no result is an Error yet at least one is not a Success, for
                // example a state that is neither. Callers then get an error with no specific
                // cause.
                ResultViewState.Error(resultError = ResultError.None)
            }
        }

    /**
     * Loads the variant without lotteries: only plans, current plan, courses and specializations
     * are fetched, and the lottery repository is not touched.
     */
    suspend fun getFullPassData(): ResultViewState<FullPassModel> =
        withContext(Dispatchers.IO) {
            val user = sessionRepository.getUser()
            val myCountryLocal = onboardRepository.getMyCountryLocal()
            // The country code is resolved once and shared by both checkout requests, using the
            // same user-then-onboarding fallback as the premium method.
            val countryAlpha2Code = user?.countryAlpha2Code ?: myCountryLocal.code
            val companyID = user?.companyID

            val plansReq =
                async {
                    checkoutRepository.getPlans(countryAlpha2Code)
                }
            val currentPlanReq =
                async {
                    checkoutRepository.getCurrentPlan(countryAlpha2Code)
                }
            val coursesReq =
                async { searchCourseRepository.getCategoriesCourses() }
            val specializationsReq =
                async { searchCourseRepository.getCategoriesSpecialization() }

            val resultPlans = plansReq.await()
            val resultCurrentPlan = currentPlanReq.await()
            val resultCourses = coursesReq.await()
            val resultSpecializations = specializationsReq.await()

            if (
                resultPlans is ResultViewState.Success &&
                resultCurrentPlan is ResultViewState.Success &&
                resultCourses is ResultViewState.Success &&
                resultSpecializations is ResultViewState.Success
            ) {
                val plans = resultPlans.data
                val currentPlan = resultCurrentPlan.data
                val courses = resultCourses.data
                val specializations = resultSpecializations.data

                // The award sections get default-constructed models, so a screen built from this
                // result sees empty free and premium award data while its plans and categories are
                // real.
                val fullPassData =
                    FullPassModel(
                        freeAwardsModel = FreeAwardsModel(),
                        premiumAwardsModel = PremiumAwardsModel(),
                        plans = plans,
                        currentPlan = currentPlan,
                        coursesCategories = courses,
                        specializationsCategories = specializations
                    )
                ResultViewState.Success(fullPassData)
            } else if (resultPlans is ResultViewState.Error) {
                // Same fixed precedence as the premium method: plans first, then current plan,
                // courses and specializations.
                ResultViewState.Error(resultError = resultPlans.resultError)
            } else if (resultCurrentPlan is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultCurrentPlan.resultError)
            } else if (resultCourses is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultCourses.resultError)
            } else if (resultSpecializations is ResultViewState.Error) {
                ResultViewState.Error(resultError = resultSpecializations.resultError)
            } else {
                // As in the premium method, ResultError.None marks results that are not all
                // Success yet contain no Error.
                ResultViewState.Error(resultError = ResultError.None)
            }
        }


    // Flattens the rewards into one product entry per winner.
    private fun List<ProductAwardModel>?.transformRewardsModelByWinners(tier: Int): List<ProductAwardModel> {
        // A null receiver or an empty list gives an empty list, and a product with no winners adds
        // nothing. For example, product A with two winners and product B with one give three
        // entries, A, A and B, each holding one winner.
        return mutableListOf<ProductAwardModel>().apply {
            // Each entry copies the product's id, image, quantity and own tier, trims its name and
            // description, and rebuilds the winner from the same five fields. New objects are
            // created, so the input products are not modified here.
            this@transformRewardsModelByWinners?.forEach { product ->
                product.winners.map { winner ->
                    add(
                        ProductAwardModel(
                            idProductAward = product.idProductAward,
                            nameProduct = product.nameProduct.trim(),
                            description = product.description.trim(),
                            image = product.image,
                            quantity = product.quantity,
                            winners =
                            listOf(
                                WinnerAwardModel(
                                    userId = winner.userId,
                                    userFullName = winner.userFullName,
                                    nickName = winner.nickName,
                                    userPhotoProfile = winner.userPhotoProfile,
                                    awardDeliveryDate = winner.awardDeliveryDate,
                                )
                            ),
                            tier = product.tier
                        )
                    )
                }
            }
        }
    }

}
